/*
 * Reducer that puts the form into its loading state, returning a copy with isLoading true and
 * every other field unchanged.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object StockReportFormViewModelGetTaskDetailClosure1x1 :
    (SimpleContext<StockReportFormState>) -> StockReportFormState {
    override fun invoke(context: SimpleContext<StockReportFormState>): StockReportFormState {
        with(context) {
            return state.copy(
                isLoading = true
            )
        }
    }
}
