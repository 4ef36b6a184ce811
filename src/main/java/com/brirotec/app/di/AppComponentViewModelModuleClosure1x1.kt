/*
 * Koin definition that creates a BaseViewModel with no dependencies, reading neither the scope nor
 * the injection parameters.
 */
package com.brirotec.app.di

import com.brirotec.app.core.base.BaseViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x1: Function2<Scope, ParametersHolder, BaseViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BaseViewModel {
        return BaseViewModel()
    }
}
