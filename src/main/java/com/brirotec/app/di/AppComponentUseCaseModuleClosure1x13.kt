/*
 * Koin definition lambda that builds an AccountDetailUseCase from the scope's AccountRepository.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.AccountRepository
import com.brirotec.app.presentation.page.account.detail.AccountDetailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lookup parameters are unused, and each invocation constructs a fresh use case.
 */
internal val AppComponentUseCaseModuleClosure1x13: Scope.(ParametersHolder) -> AccountDetailUseCase = {
    AccountDetailUseCase(
        get<AccountRepository>()
    )
}
