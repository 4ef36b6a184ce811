/*
 * Reducer that empties items and raises isLoadingGeneral in one copy, so any earlier item list is
 * dropped from state while loading.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesReportFormViewModelGetProductSkuClosure1x1 : (SimpleContext<SalesReportState>) -> SalesReportState {
    override fun invoke(context: SimpleContext<SalesReportState>): SalesReportState = with(context.state) {
        copy(
            items = emptyList(),
            isLoadingGeneral = true
        )
    }
}
