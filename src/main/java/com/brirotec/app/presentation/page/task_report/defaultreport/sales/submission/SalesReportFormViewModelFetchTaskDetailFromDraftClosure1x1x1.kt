/*
 * Reducer that returns a copy of the current state with isLoadingGeneral set to true and every
 * other field unchanged.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesReportFormViewModelFetchTaskDetailFromDraftClosure1x1x1 : (SimpleContext<SalesReportState>) -> SalesReportState {
    override fun invoke(context: SimpleContext<SalesReportState>): SalesReportState = with(context.state) {
        copy(
            isLoadingGeneral = true
        )
    }
}
