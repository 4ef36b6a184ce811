/*
 * Reducer for the start of a sales report submission: returns the current state with
 * isLoadingGeneral set to true and every other field unchanged.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesReportSummaryViewModelSubmitSalesReportClosure1x1x1 : (SimpleContext<SalesReportSummaryState>) -> SalesReportSummaryState {

    override fun invoke(reduce: SimpleContext<SalesReportSummaryState>): SalesReportSummaryState {
        return reduce.state.copy(
            isLoadingGeneral = true
        )
    }

}
