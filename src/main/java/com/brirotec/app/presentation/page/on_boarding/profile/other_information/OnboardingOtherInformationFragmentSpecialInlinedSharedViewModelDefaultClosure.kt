package com.brirotec.app.presentation.page.on_boarding.profile.other_information

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

// Supplies the hosting activity as owner of the shared view model
class OnboardingOtherInformationFragmentSpecialInlinedSharedViewModelDefaultClosure(private val fragment: Fragment) : Function0<ViewModelOwner> {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so this must
     * run only after attach.
     */
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(
            fragment.requireActivity(),
            fragment.requireActivity()
        )
    }
}
