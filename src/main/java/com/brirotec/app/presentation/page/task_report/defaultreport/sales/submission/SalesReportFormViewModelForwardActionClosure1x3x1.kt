/*
 * Reducer that lowers isLoadingGeneral in a copy of the current state and carries all other fields
 * over unchanged.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesReportFormViewModelForwardActionClosure1x3x1 : (SimpleContext<SalesReportState>) -> SalesReportState {
    override fun invoke(context: SimpleContext<SalesReportState>): SalesReportState = with(context.state) {
        copy(
            isLoadingGeneral = false
        )
    }
}
