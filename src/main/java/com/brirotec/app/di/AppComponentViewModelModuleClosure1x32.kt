/*
 * Builds a DashboardViewModel by fetching its single DashboardUseCase from the Koin scope. Each
 * call makes a new instance, and injection parameters are ignored.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.dashboard.DashboardUseCase
import com.brirotec.app.presentation.page.dashboard.DashboardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x32 : (Scope, ParametersHolder) -> DashboardViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DashboardViewModel =
        DashboardViewModel(
            dashboardUseCase = scope.get<DashboardUseCase>()
        )
}
