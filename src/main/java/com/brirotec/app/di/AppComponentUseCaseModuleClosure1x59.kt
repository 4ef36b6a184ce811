package com.brirotec.app.di

import com.brirotec.dynamicforms.contract.abstraction.DynamicFormUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Declared return type is the contract interface, so consumers resolving DynamicFormUseCase get
 * the app-package implementation.
 */
internal object AppComponentUseCaseModuleClosure1x59 :
    Function2<Scope, ParametersHolder, DynamicFormUseCase> {
    // The app's implementation is exposed through the dynamic forms contract type.
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): DynamicFormUseCase = com.brirotec.app.presentation.page.dynamicform.DynamicFormUseCase(
        accountRepo = scope.get()
    )
}
