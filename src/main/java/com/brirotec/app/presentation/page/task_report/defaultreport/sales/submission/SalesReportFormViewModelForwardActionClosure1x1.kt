/*
 * Reducer that raises isLoadingGeneral in a copy of the current state and keeps every other field
 * as it was.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesReportFormViewModelForwardActionClosure1x1 : (SimpleContext<SalesReportState>) -> SalesReportState {
    override fun invoke(context: SimpleContext<SalesReportState>): SalesReportState = with(context.state) {
        copy(
            isLoadingGeneral = true
        )
    }
}
