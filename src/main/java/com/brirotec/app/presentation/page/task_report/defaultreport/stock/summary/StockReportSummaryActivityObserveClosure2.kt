/*
 * A suspending callback that passes each StockReportSummaryEffect to the activity's handleEffect,
 * apart from state handling.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

internal class StockReportSummaryActivityObserveClosure2(private val activity: StockReportSummaryActivity) :
    suspend (StockReportSummaryEffect) -> Unit {
    override suspend fun invoke(effect: StockReportSummaryEffect) {
        activity.handleEffect(effect)
    }
}
