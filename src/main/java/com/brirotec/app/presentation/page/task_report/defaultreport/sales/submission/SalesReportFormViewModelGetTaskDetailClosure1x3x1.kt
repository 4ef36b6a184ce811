/*
 * Reducer that clears the general loading flag without touching other state. The SKU list
 * collector clears the same flag once items arrive.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesReportFormViewModelGetTaskDetailClosure1x3x1 : Function1<SimpleContext<SalesReportState>, SalesReportState> {

    override fun invoke(reduce: SimpleContext<SalesReportState>): SalesReportState {
        return reduce.state.copy(
            isLoadingGeneral = false
        )
    }
}
