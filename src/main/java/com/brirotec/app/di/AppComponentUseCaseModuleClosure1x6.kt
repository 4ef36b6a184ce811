/*
 * Creates an OnboardingProfileLandingUseCase backed by the account repository that the resolving
 * Koin scope provides.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.on_boarding.profile.landing.OnboardingProfileLandingUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentUseCaseModuleClosure1x6 :
    Function2<Scope, ParametersHolder, OnboardingProfileLandingUseCase> {
    /**
     * If the scope has no account repository definition, this call throws.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): OnboardingProfileLandingUseCase = OnboardingProfileLandingUseCase(
        accountRepo = scope.get(),
    )
}
