/*
 * Suspend callback that hands each SalesReportSummaryState it receives to the activity's
 * handleState, in the calling coroutine.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

internal class SalesReportSummaryActivityObserveClosure(
    private val activity: SalesReportSummaryActivity,
) : suspend (SalesReportSummaryState) -> Unit {

    override suspend fun invoke(state: SalesReportSummaryState) {
        activity.handleState(state)
    }
}
