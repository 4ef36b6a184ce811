/*
 * Builds an EditAdditionalDataUseCase on demand, taking its account repository from the Koin scope
 * that resolves it.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.account.edit.additional_data.EditAdditionalDataUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentUseCaseModuleClosure1x49 :
    Function2<Scope, ParametersHolder, EditAdditionalDataUseCase> {
    /**
     * The repository type that get looks up is inferred from the constructor parameter.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): EditAdditionalDataUseCase = EditAdditionalDataUseCase(
        accountRepository = scope.get()
    )
}
