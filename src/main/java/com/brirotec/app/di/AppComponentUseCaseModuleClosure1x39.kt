/*
 * Supplies Koin with a SelfieOnboardingPreviewUseCase. It resolves AccountRepository and the app's
 * SharedPreferences from the scope handed to invoke, and passes them as accountRepo and
 * sharedPreferences.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.repository.AccountRepository
import com.brirotec.app.presentation.page.on_boarding.selfie.preview.SelfieOnboardingPreviewUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentUseCaseModuleClosure1x39 :
    Function2<Scope, ParametersHolder, SelfieOnboardingPreviewUseCase> {
    /**
     * Lookups run in argument order, repository first. A missing definition for either type makes
     * scope.get throw before the constructor runs.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): SelfieOnboardingPreviewUseCase =
        SelfieOnboardingPreviewUseCase(
            accountRepo = scope.get<AccountRepository>(),
            sharedPreferences = scope.get<SharedPreferences>(),
        )
}
