/*
 * Stateless Orbit reducer that sets isLoadingGeneral back to false and keeps every other state
 * field as it was.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesReportFormViewModelDeleteDraftClosure1x2x1 : (SimpleContext<SalesReportState>) -> SalesReportState {
    override fun invoke(context: SimpleContext<SalesReportState>): SalesReportState =
        context.state.copy(isLoadingGeneral = false)
}
