/*
 * Resolves OnboardingProfileLandingViewModel through Koin's shared view model lookup on the
 * fragment. It forwards the stored qualifier, owner factory and optional parameter factory
 * unchanged.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.personal_information

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.brirotec.app.presentation.page.on_boarding.profile.landing.OnboardingProfileLandingViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class OnboardingPersonalInformationFragmentSpecialInlinedSharedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The store comes from the owner lambda, for example the activity-backed owner built by
        // the first closure, so fragments on that owner get the same instance.
        return fragment.getSharedViewModel(qualifier,
            OnboardingProfileLandingViewModel::class,
            owner,
            parameters)
    }
}
