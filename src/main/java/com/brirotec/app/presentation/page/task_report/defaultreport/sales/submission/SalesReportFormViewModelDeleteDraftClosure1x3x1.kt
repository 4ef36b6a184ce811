/*
 * Stateless Orbit reducer that clears isLoadingGeneral to false and copies all other state fields
 * unchanged.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesReportFormViewModelDeleteDraftClosure1x3x1 : (SimpleContext<SalesReportState>) -> SalesReportState {
    override fun invoke(context: SimpleContext<SalesReportState>): SalesReportState =
        context.state.copy(isLoadingGeneral = false)
}
