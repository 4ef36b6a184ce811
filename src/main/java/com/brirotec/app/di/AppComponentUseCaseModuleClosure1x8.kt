/*
 * Builds an OnboardingEmergencyContactUseCase for Koin, taking its AccountRepository from the
 * calling scope; the injection parameters are ignored.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.AccountRepository
import com.brirotec.app.presentation.page.on_boarding.profile.emergency_contact.OnboardingEmergencyContactUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentUseCaseModuleClosure1x8: Function2<Scope, ParametersHolder, OnboardingEmergencyContactUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OnboardingEmergencyContactUseCase {
        // Koin's get throws if no AccountRepository definition can be reached from this scope, so
        // that binding must exist.
        return OnboardingEmergencyContactUseCase(scope.get<AccountRepository>())
    }
}
