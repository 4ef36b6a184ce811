/*
 * Binds the other-information layout to a fragment's already inflated root view.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.other_information

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.brirotec.app.databinding.FragmentOnboardingOtherInformationBinding

class OnboardingOtherInformationFragmentSpecialInlinedViewBindingDefaultClosure : Function1<Fragment, ViewBinding> {
    override fun invoke(fragment: Fragment): ViewBinding {
        // requireView throws when the fragment has no view, so call this only after onCreateView
        // returns.
        return FragmentOnboardingOtherInformationBinding.bind(fragment.requireView())
    }
}
