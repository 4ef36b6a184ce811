/*
 * Builds ChangePriceViewModel for Koin through its no-argument constructor, so nothing is resolved
 * from the scope and each call yields a new instance.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice.ChangePriceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x80 : (Scope, ParametersHolder) -> ChangePriceViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChangePriceViewModel =
        ChangePriceViewModel()
}
