/*
 * Reducer that only turns isLoadingGeneral off in a copy of the state, and every other field is
 * carried over.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesReportFormViewModelGetProductSkuClosure1x4x1x1 : (SimpleContext<SalesReportState>) -> SalesReportState {
    override fun invoke(context: SimpleContext<SalesReportState>): SalesReportState = with(context.state) {
        copy(isLoadingGeneral = false)
    }
}
