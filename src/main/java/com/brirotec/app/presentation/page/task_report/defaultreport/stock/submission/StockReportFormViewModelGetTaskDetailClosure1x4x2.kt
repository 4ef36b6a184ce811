/*
 * Reducer that clears the loading flag, copying the state with isLoading set to false and leaving
 * every other field untouched.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object StockReportFormViewModelGetTaskDetailClosure1x4x2 :
    (SimpleContext<StockReportFormState>) -> StockReportFormState {
    override fun invoke(context: SimpleContext<StockReportFormState>): StockReportFormState {
        with(context) {
            return state.copy(
                isLoading = false
            )
        }
    }
}
