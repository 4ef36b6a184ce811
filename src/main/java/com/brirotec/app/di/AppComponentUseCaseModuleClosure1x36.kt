/*
 * Supplies Koin with an EditSupportingDataUseCase, wired to the AccountRepository that the scope
 * passed into invoke resolves.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.AccountRepository
import com.brirotec.app.presentation.page.account.edit.supporting_data.EditSupportingDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentUseCaseModuleClosure1x36 :
    Function2<Scope, ParametersHolder, EditSupportingDataUseCase> {
    /**
     * Renaming the use case's accountRepository constructor parameter would break this named
     * argument at compile time. A missing repository binding throws from scope.get.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): EditSupportingDataUseCase = EditSupportingDataUseCase(
        accountRepository = scope.get<AccountRepository>(),
    )
}
