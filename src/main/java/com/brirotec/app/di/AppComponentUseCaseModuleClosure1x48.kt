/*
 * Supplies Koin with an AdditionalDataUseCase, taking its AccountRepository from the scope passed
 * into invoke.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.AccountRepository
import com.brirotec.app.presentation.page.account.additional_data.AdditionalDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentUseCaseModuleClosure1x48 :
    Function2<Scope, ParametersHolder, AdditionalDataUseCase> {
    /**
     * Constructs a fresh instance on each call. If no AccountRepository definition is found,
     * scope.get throws.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): AdditionalDataUseCase = AdditionalDataUseCase(
        accountRepository = scope.get<AccountRepository>(),
    )
}
