/*
 * Reducer that returns the current state copied with isLoadingGeneral set to false and nothing
 * else changed.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesReportFormViewModelForwardActionClosure1x4x1 : (SimpleContext<SalesReportState>) -> SalesReportState {
    override fun invoke(context: SimpleContext<SalesReportState>): SalesReportState = with(context.state) {
        copy(
            isLoadingGeneral = false
        )
    }
}
