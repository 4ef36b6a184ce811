/*
 * Suspend callback that passes each SalesReportSummaryEffect it receives to the activity's
 * handleEffect, in the calling coroutine.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

internal class SalesReportSummaryActivityObserveClosure2(
    private val activity: SalesReportSummaryActivity,
) : suspend (SalesReportSummaryEffect) -> Unit {

    override suspend fun invoke(effect: SalesReportSummaryEffect) {
        activity.handleEffect(effect)
    }
}
