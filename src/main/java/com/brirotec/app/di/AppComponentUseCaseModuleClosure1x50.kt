/*
 * Supplies Koin with a CustomOnboardingUseCase built around the account repository found in the
 * resolving scope.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.on_boarding.custom.CustomOnboardingUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Its Function2 shape of scope and parameters to instance matches a Koin definition lambda.
 */
internal object AppComponentUseCaseModuleClosure1x50 :
    Function2<Scope, ParametersHolder, CustomOnboardingUseCase> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): CustomOnboardingUseCase = CustomOnboardingUseCase(
        accountRepo = scope.get(),
    )
}
