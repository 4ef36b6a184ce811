/*
 * Binds the generated personal information view binding to the fragment's current root view;
 * requireView throws if called before the view is created or after it is destroyed.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.personal_information

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.brirotec.app.databinding.FragmentOnboardingPersonalInformationBinding

class OnboardingPersonalInformationFragmentSpecialInlinedViewBindingDefaultClosure : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return FragmentOnboardingPersonalInformationBinding.bind(fragment.requireView())
    }
}
