/*
 * Builds a PartnerUseCase from partner and account repositories obtained through the calling Koin
 * scope.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.job.PartnerUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentUseCaseModuleClosure1x55 :
    Function2<Scope, ParametersHolder, PartnerUseCase> {
    /**
     * Both lookups go by parameter type.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): PartnerUseCase = PartnerUseCase(
        partnerRepository = scope.get(),
        accountRepository = scope.get()
    )
}
