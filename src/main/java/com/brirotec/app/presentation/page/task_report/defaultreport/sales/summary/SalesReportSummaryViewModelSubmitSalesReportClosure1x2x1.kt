/*
 * Reducer that clears the general loading flag by returning a copy of the current state with
 * isLoadingGeneral false and all other fields kept.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesReportSummaryViewModelSubmitSalesReportClosure1x2x1 : (SimpleContext<SalesReportSummaryState>) -> SalesReportSummaryState {

    override fun invoke(reduce: SimpleContext<SalesReportSummaryState>): SalesReportSummaryState {
        return reduce.state.copy(
            isLoadingGeneral = false
        )
    }

}
