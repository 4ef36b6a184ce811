/*
 * Orbit reducer that marks a save-as-draft as in progress by copying the state with
 * isLoadingSaveAsDraft set to true.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesReportFormViewModelSaveAsDraftClosure1x1x1 : (SimpleContext<SalesReportState>) -> SalesReportState {
    override fun invoke(reduce: SimpleContext<SalesReportState>): SalesReportState {
        return reduce.state.copy(isLoadingSaveAsDraft = true)
    }
}
