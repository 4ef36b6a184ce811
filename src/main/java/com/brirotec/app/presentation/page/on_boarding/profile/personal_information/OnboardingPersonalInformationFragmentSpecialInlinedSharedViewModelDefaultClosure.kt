/*
 * Builds the view model owner for a shared view model by using the fragment's host activity as
 * both store owner and saved-state owner; requireActivity throws if the fragment is detached.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.personal_information

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class OnboardingPersonalInformationFragmentSpecialInlinedSharedViewModelDefaultClosure(private val fragment: Fragment) :
    () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.Companion
            .from(fragment.requireActivity(),
                fragment.requireActivity())
    }
}
