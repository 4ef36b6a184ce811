/*
 * Produces a StockReportSummaryUseCase from the SKU managements and task report repositories held
 * by the resolving Koin scope.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary.StockReportSummaryUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * It takes the same dependency pair as the sales summary factory and differs only in the type it
 * produces.
 */
internal object AppComponentUseCaseModuleClosure1x53 :
    Function2<Scope, ParametersHolder, StockReportSummaryUseCase> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): StockReportSummaryUseCase = StockReportSummaryUseCase(
        skuManagementsRepository = scope.get(),
        taskReportRepository = scope.get()
    )
}
