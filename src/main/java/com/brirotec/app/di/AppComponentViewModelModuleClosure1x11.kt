/*
 * Creates an OnboardingEmergencyContactViewModel for Koin from the use case held in the scope,
 * whose own construction in turn needs an AccountRepository.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.on_boarding.profile.emergency_contact.OnboardingEmergencyContactUseCase
import com.brirotec.app.presentation.page.on_boarding.profile.emergency_contact.OnboardingEmergencyContactViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x11: Function2<Scope, ParametersHolder, OnboardingEmergencyContactViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OnboardingEmergencyContactViewModel {
        // Parameters are ignored, and a missing use-case binding makes get throw before the view
        // model is built.
        return OnboardingEmergencyContactViewModel(scope.get<OnboardingEmergencyContactUseCase>())
    }
}
