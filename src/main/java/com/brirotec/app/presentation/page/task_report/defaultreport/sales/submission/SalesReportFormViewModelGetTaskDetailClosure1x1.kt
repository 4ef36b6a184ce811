/*
 * Reducer that sets the general loading flag and leaves every other state field unchanged.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesReportFormViewModelGetTaskDetailClosure1x1 : Function1<SimpleContext<SalesReportState>, SalesReportState> {

    override fun invoke(reduce: SimpleContext<SalesReportState>): SalesReportState {
        return reduce.state.copy(
            isLoadingGeneral = true
        )
    }
}
