/*
 * Reducer that turns the loading flag off, returning a copy of the current state in which only
 * isLoading differs.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object StockReportFormViewModelDeleteDraftClosure1x2x1 :
    (SimpleContext<StockReportFormState>) -> StockReportFormState {
    override fun invoke(context: SimpleContext<StockReportFormState>): StockReportFormState {
        return context.state.copy(isLoading = false)
    }
}
