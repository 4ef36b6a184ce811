/*
 * Builds a StockReportSummaryViewModel for a Koin scope, combining the stock summary use case with
 * the general task report submission use case.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary.StockReportSummaryUseCase
import com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary.StockReportSummaryViewModel
import com.brirotec.app.presentation.page.task_report.submission.TaskReportSubmissionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x60 : Function2<Scope, ParametersHolder, StockReportSummaryViewModel> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): StockReportSummaryViewModel {
        // Summary use case first, submission use case second; both unqualified, so a missing one
        // throws before construction.
        return StockReportSummaryViewModel(scope.get(StockReportSummaryUseCase::class, null, null), scope.get(TaskReportSubmissionUseCase::class, null, null));
    }
}
