package com.brirotec.app.presentation.page.on_boarding.profile.payment_information

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

// Resolves the host activity as the owner of the shared view model
class OnboardingPaymentInformationFragmentSpecialInlinedSharedViewModelDefaultClosure(
    private val fragment: Fragment
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        // Calls requireActivity, so this throws if the fragment is not attached when the model is
        // first read.
        return ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
    }
}
