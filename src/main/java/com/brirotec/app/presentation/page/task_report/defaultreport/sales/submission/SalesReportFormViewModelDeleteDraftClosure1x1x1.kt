/*
 * Stateless Orbit reducer that sets isLoadingGeneral to true and copies every other state field
 * unchanged.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Declared as an object because it captures nothing.
 */
internal object SalesReportFormViewModelDeleteDraftClosure1x1x1 : (SimpleContext<SalesReportState>) -> SalesReportState {
    override fun invoke(context: SimpleContext<SalesReportState>): SalesReportState =
        context.state.copy(isLoadingGeneral = true)
}
