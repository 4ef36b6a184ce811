/*
 * Supplies Koin with an OnboardingAddressUseCase wired to the account repository from the
 * resolving scope.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.on_boarding.profile.address.OnboardingAddressUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * It is a singleton object implementing Function2, which lets it serve as the definition.
 */
internal object AppComponentUseCaseModuleClosure1x7 :
    Function2<Scope, ParametersHolder, OnboardingAddressUseCase> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): OnboardingAddressUseCase = OnboardingAddressUseCase(
        accountRepo = scope.get(),
    )
}
