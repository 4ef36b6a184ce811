/*
 * Reducer that sets the save-as-draft loading flag to true in the summary state and keeps every
 * other field unchanged.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesReportSummaryViewModelSaveAsDraftClosure1x1x1: (SimpleContext<SalesReportSummaryState>) -> SalesReportSummaryState {
    override fun invoke(reduce: SimpleContext<SalesReportSummaryState>): SalesReportSummaryState = reduce.state.copy(
        isLoadingSaveAsDraft = true
    )
}
