/*
 * Gives Koin a HistoryTaskReportSalesDetailUseCase whose single dependency, the SKU managements
 * repository, comes from the resolving scope.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.history.taskreport.detail.sales.HistoryTaskReportSalesDetailUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentUseCaseModuleClosure1x57 :
    Function2<Scope, ParametersHolder, HistoryTaskReportSalesDetailUseCase> {
    /**
     * How this factory is registered decides whether the result is shared or created fresh.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): HistoryTaskReportSalesDetailUseCase = HistoryTaskReportSalesDetailUseCase(
        skuManagementsRepository = scope.get()
    )
}
