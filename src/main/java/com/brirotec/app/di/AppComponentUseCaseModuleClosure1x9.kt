/*
 * Builds an OnboardingOtherInformationUseCase for Koin from the scope's AccountRepository, the
 * same single dependency the emergency-contact use case takes; parameters go unused.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.AccountRepository
import com.brirotec.app.presentation.page.on_boarding.profile.other_information.OnboardingOtherInformationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentUseCaseModuleClosure1x9: Function2<Scope, ParametersHolder, OnboardingOtherInformationUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OnboardingOtherInformationUseCase {
        // Resolution fails with a Koin exception when AccountRepository is not registered.
        return OnboardingOtherInformationUseCase(scope.get<AccountRepository>())
    }
}
