/*
 * When invoked, asks Koin for an OnboardingProfileLandingViewModel for a fragment, under an owner
 * given by a separate function, so that screens using the same owner share one instance.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.other_information

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.brirotec.app.presentation.page.on_boarding.profile.landing.OnboardingProfileLandingViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class OnboardingOtherInformationFragmentSpecialInlinedSharedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // Qualifier and parameters pass through unchanged; a null qualifier selects the
        // unqualified Koin definition.
        return fragment.getSharedViewModel(qualifier, OnboardingProfileLandingViewModel::class, owner, parameters)
    }
}
