/*
 * Orbit reducer that clears the general loading indicator by returning a copy of the current state
 * with isLoadingGeneral set to false.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesReportFormViewModelGetTaskDetailClosure1x4x2 : (
    SimpleContext<SalesReportState>
) -> SalesReportState {
    override fun invoke(reduce: SimpleContext<SalesReportState>): SalesReportState {
        return reduce.state.copy(
            isLoadingGeneral = false
        )
    }
}
