/*
 * Builds DynamicFormViewModel from the dynamicforms contract package for Koin, resolving its
 * DynamicFormUseCase from the scope.
 */
package com.brirotec.app.di

import com.brirotec.dynamicforms.contract.abstraction.DynamicFormUseCase
import com.brirotec.dynamicforms.contract.presentation.DynamicFormViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x88 : (Scope, ParametersHolder) -> DynamicFormViewModel {
    /**
     * The use case is looked up by the type DynamicFormUseCase, so whatever Koin has bound to that
     * type is injected.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DynamicFormViewModel =
        DynamicFormViewModel(
            scope.get<DynamicFormUseCase>()
        )
}
