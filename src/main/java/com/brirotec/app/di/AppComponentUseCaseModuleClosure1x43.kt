/*
 * Supplies Koin with a PrivyRegistrationUseCase, wired to the AccountRepository resolved from the
 * scope that Koin passes to invoke.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.AccountRepository
import com.brirotec.app.presentation.page.on_boarding.privy.registration.PrivyRegistrationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentUseCaseModuleClosure1x43 :
    Function2<Scope, ParametersHolder, PrivyRegistrationUseCase> {
    /**
     * Builds a new instance per call. The constructor parameter is accountRepo here, not
     * accountRepository, so the named argument must stay as written.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): PrivyRegistrationUseCase = PrivyRegistrationUseCase(
        accountRepo = scope.get<AccountRepository>(),
    )
}
