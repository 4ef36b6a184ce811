/*
 * Koin definition for HistoryTaskReportSalesDetailViewModel, whose only dependency is the sales
 * detail use case resolved from the calling scope.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.history.taskreport.detail.sales.HistoryTaskReportSalesDetailUseCase
import com.brirotec.app.presentation.page.history.taskreport.detail.sales.HistoryTaskReportSalesDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x85 : (Scope, ParametersHolder) -> HistoryTaskReportSalesDetailViewModel {
    /**
     * Whether the same use case instance comes back on each call is decided by its Koin binding,
     * not by this factory.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HistoryTaskReportSalesDetailViewModel =
        HistoryTaskReportSalesDetailViewModel(
            scope.get<HistoryTaskReportSalesDetailUseCase>()
        )
}
