/*
 * A suspending callback that passes each StockReportSummaryState it receives straight to the
 * activity's handleState.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

internal class StockReportSummaryActivityObserveClosure(private val activity: StockReportSummaryActivity) :
    suspend (StockReportSummaryState) -> Unit {
    override suspend fun invoke(state: StockReportSummaryState) =
        activity.handleState(state)
}
