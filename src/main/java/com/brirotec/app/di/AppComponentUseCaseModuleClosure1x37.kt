/*
 * Supplies Koin with an OnboardingPersonalInformationUseCase. Its two dependencies,
 * AccountRepository and the app's own SharedPreferences type, are both resolved from the scope
 * Koin passes to invoke.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.repository.AccountRepository
import com.brirotec.app.presentation.page.on_boarding.profile.personal_information.OnboardingPersonalInformationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentUseCaseModuleClosure1x37 :
    Function2<Scope, ParametersHolder, OnboardingPersonalInformationUseCase> {
    /**
     * Kotlin evaluates arguments in written order, so the repository is resolved before the
     * preferences. If either lookup fails, the exception stops construction.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): OnboardingPersonalInformationUseCase = OnboardingPersonalInformationUseCase(
        accountRepo = scope.get<AccountRepository>(),
        sharedPreferences = scope.get<SharedPreferences>(),
    )
}
