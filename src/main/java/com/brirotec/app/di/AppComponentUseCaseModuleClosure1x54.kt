/*
 * Produces a SalesReportSummaryUseCase, pulling its SKU managements and task report repositories
 * from the Koin scope at resolution time.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary.SalesReportSummaryUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentUseCaseModuleClosure1x54 :
    Function2<Scope, ParametersHolder, SalesReportSummaryUseCase> {
    /**
     * The type of each named argument decides which definition get returns.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): SalesReportSummaryUseCase = SalesReportSummaryUseCase(
        skuManagementsRepository = scope.get(),
        taskReportRepository = scope.get()
    )
}
