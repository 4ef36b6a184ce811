/*
 * Koin definition lambda that builds an EditAddressUseCase from AccountRepository and
 * GeneralRepository resolved in the scope.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.AccountRepository
import com.brirotec.app.data.repository.GeneralRepository
import com.brirotec.app.presentation.page.account.edit.address.EditAddressUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are resolved in constructor order, lookup parameters are unused, and each call creates
 * a new instance.
 */
internal val AppComponentUseCaseModuleClosure1x11: Scope.(ParametersHolder) -> EditAddressUseCase = {
    EditAddressUseCase(
        get<AccountRepository>(),
        get<GeneralRepository>()
    )
}
