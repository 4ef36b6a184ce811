/*
 * Creates DynamicFormSampleViewModel for Koin through its no-argument constructor; no lookups
 * happen in the scope, so a missing binding cannot stop it.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.dynamicform.DynamicFormSampleViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x87 : (Scope, ParametersHolder) -> DynamicFormSampleViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DynamicFormSampleViewModel =
        DynamicFormSampleViewModel()
}
