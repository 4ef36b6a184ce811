package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Singleton reducer that turns off isLoadingGeneral. It captures nothing, so one shared instance
 * serves every call.
 */
internal object SalesReportSummaryViewModelLoadProductDetailClosure1x2x2x1 :
    (SimpleContext<SalesReportSummaryState>) -> SalesReportSummaryState {

    override fun invoke(context: SimpleContext<SalesReportSummaryState>): SalesReportSummaryState =
        context.state.copy(isLoadingGeneral = false)
}
