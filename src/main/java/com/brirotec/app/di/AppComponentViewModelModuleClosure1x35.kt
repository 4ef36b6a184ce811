/*
 * Builds an EditMandatoryDocsViewModel by fetching its one EditMandatoryDocsUseCase from the Koin
 * scope. Each call returns a fresh instance, and injection parameters are not used.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.account.edit.mandatory_docs.EditMandatoryDocsUseCase
import com.brirotec.app.presentation.page.account.edit.mandatory_docs.EditMandatoryDocsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x35 : (Scope, ParametersHolder) -> EditMandatoryDocsViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EditMandatoryDocsViewModel =
        EditMandatoryDocsViewModel(
            editMandatoryDocsUseCase = scope.get<EditMandatoryDocsUseCase>()
        )
}
