/*
 * Supplies Koin with an OnboardingPaymentInformationUseCase, taking AccountRepository from the
 * resolving scope as accountRepo.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.AccountRepository
import com.brirotec.app.presentation.page.on_boarding.profile.payment_information.OnboardingPaymentInformationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentUseCaseModuleClosure1x38 :
    Function2<Scope, ParametersHolder, OnboardingPaymentInformationUseCase> {
    /**
     * Builds a new instance per call without reading params. The named argument accountRepo must
     * match the constructor's parameter name exactly.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): OnboardingPaymentInformationUseCase = OnboardingPaymentInformationUseCase(
        accountRepo = scope.get<AccountRepository>(),
    )
}
