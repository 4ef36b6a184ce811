/*
 * Reducer that copies the current state with isLoadingGeneral turned off, leaving all other fields
 * exactly as they were.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesReportFormViewModelFetchTaskDetailFromDraftClosure1x3x1 : (SimpleContext<SalesReportState>) -> SalesReportState {
    override fun invoke(context: SimpleContext<SalesReportState>): SalesReportState = with(context.state) {
        copy(
            isLoadingGeneral = false
        )
    }
}
