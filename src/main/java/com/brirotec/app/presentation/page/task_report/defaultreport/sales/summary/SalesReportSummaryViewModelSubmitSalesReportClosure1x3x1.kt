/*
 * Has the same effect as SalesReportSummaryViewModelSubmitSalesReportClosure1x2x1: it returns a
 * copy of the current state with only isLoadingGeneral changed, to false.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesReportSummaryViewModelSubmitSalesReportClosure1x3x1 : (SimpleContext<SalesReportSummaryState>) -> SalesReportSummaryState {

    override fun invoke(reduce: SimpleContext<SalesReportSummaryState>): SalesReportSummaryState {
        return reduce.state.copy(
            isLoadingGeneral = false
        )
    }

}
