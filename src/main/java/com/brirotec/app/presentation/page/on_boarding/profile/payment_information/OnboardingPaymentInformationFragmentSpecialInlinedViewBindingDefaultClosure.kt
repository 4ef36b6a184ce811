/*
 * Turns a fragment into its screen binding by binding the layout already inflated as the
 * fragment's view.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.payment_information

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.brirotec.app.databinding.FragmentOnboardingPaymentInformationBinding

// Binds the fragment's root view to its generated binding
class OnboardingPaymentInformationFragmentSpecialInlinedViewBindingDefaultClosure : (Fragment) -> FragmentOnboardingPaymentInformationBinding {
    /**
     * Call only while the fragment has a view, since requireView throws before the view exists or
     * after it is destroyed.
     */
    override fun invoke(fragment: Fragment): FragmentOnboardingPaymentInformationBinding {
        return FragmentOnboardingPaymentInformationBinding.bind(fragment.requireView())
    }
}
