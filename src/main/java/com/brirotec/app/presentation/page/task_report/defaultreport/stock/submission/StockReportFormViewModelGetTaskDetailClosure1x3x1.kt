/*
 * Reducer that ends loading by returning a copy of the current state with isLoading false and all
 * other fields left as they were.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object StockReportFormViewModelGetTaskDetailClosure1x3x1 :
    (SimpleContext<StockReportFormState>) -> StockReportFormState {
    override fun invoke(context: SimpleContext<StockReportFormState>): StockReportFormState {
        with(context) {
            return state.copy(
                isLoading = false
            )
        }
    }
}
