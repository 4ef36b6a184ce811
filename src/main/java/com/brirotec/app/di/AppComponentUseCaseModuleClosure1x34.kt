/*
 * Supplies Koin with an EditMandatoryDocsUseCase. Koin calls invoke with the resolving scope, and
 * the use case's only dependency, AccountRepository, is looked up from that scope.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.AccountRepository
import com.brirotec.app.presentation.page.account.edit.mandatory_docs.EditMandatoryDocsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentUseCaseModuleClosure1x34 :
    Function2<Scope, ParametersHolder, EditMandatoryDocsUseCase> {
    /**
     * Constructs a new use case on each call. If AccountRepository has no Koin definition,
     * scope.get throws and nothing is built.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): EditMandatoryDocsUseCase = EditMandatoryDocsUseCase(
        accountRepository = scope.get<AccountRepository>(),
    )
}
