package com.brirotec.app.presentation.page.on_boarding.profile.address

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ViewModelOwner

// Supplies the hosting activity as the owner of the shared view model.
class OnboardingAddressFragmentSpecialInlinedSharedViewModelDefaultClosure(private val fragment: Fragment) :
    () -> ViewModelOwner {
    /**
     * requireActivity throws if the fragment is not attached, so this must only run once the
     * fragment has an activity.
     */
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(
            fragment.requireActivity(),
            fragment.requireActivity()
        )
    }
}
