/*
 * Creates an AccountUseCase whose four collaborators, including shared preferences, are all looked
 * up in the calling Koin scope.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.account.main.AccountUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentUseCaseModuleClosure1x5 :
    Function2<Scope, ParametersHolder, AccountUseCase> {
    /**
     * Each get call resolves by the declared type of the named parameter it fills.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): AccountUseCase = AccountUseCase(
        accountRepo = scope.get(),
        authRepo = scope.get(),
        submissionRepo = scope.get(),
        sharedPreferences = scope.get(),
    )
}
