/*
 * Reducer that writes the given count into currentSavedDraftTaskReport and keeps every other state
 * field. The count is stored as is, with no range check.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SalesReportFormViewModelGetCurrentSavedDraftTaskReportClosure1x3x1(
    private val count: Int
) : (SimpleContext<SalesReportState>) -> SalesReportState {
    override fun invoke(context: SimpleContext<SalesReportState>): SalesReportState = with(context.state) {
        copy(
            currentSavedDraftTaskReport = count
        )
    }
}
