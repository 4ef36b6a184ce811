/*
 * Koin definition lambda that builds a BankInfoEditUseCase from AccountRepository and
 * GeneralRepository resolved in the scope.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.AccountRepository
import com.brirotec.app.data.repository.GeneralRepository
import com.brirotec.app.presentation.page.account.bank.BankInfoEditUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments follow constructor order, the ParametersHolder is unused, and each call creates a new
 * instance.
 */
internal val AppComponentUseCaseModuleClosure1x14: Scope.(ParametersHolder) -> BankInfoEditUseCase = {
    BankInfoEditUseCase(
        get<AccountRepository>(),
        get<GeneralRepository>()
    )
}
