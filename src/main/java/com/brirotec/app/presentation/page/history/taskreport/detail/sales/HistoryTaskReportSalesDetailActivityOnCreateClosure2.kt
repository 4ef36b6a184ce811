package com.brirotec.app.presentation.page.history.taskreport.detail.sales

// Adapts the activity's effect handler for use as a suspending collector.
internal class HistoryTaskReportSalesDetailActivityOnCreateClosure2(
    private val activity: HistoryTaskReportSalesDetailActivity
) : suspend (HistoryTaskReportSalesDetailEffect) -> Unit {
    /**
     * Forwards each collected effect to the activity, suspending the collector until it is
     * handled.
     */
    override suspend fun invoke(effect: HistoryTaskReportSalesDetailEffect) {
        activity.handleEffect(effect)
    }
}
