/*
 * Binds the fragment's existing root view to FragmentOnboardingAddressBinding when invoked.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.address

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.brirotec.app.databinding.FragmentOnboardingAddressBinding

class OnboardingAddressFragmentSpecialInlinedViewBindingDefaultClosure : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        // requireView throws IllegalStateException when the fragment has no view, either before
        // onCreateView or after the view is destroyed.
        return FragmentOnboardingAddressBinding.bind(fragment.requireView())
    }
}
