/*
 * Reducer that ends the busy state, returning a copy of the current state whose isLoading is false
 * and whose other fields are kept.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object StockReportFormViewModelFetchTaskDetailFromDraftClosure1x3x1 :
    (SimpleContext<StockReportFormState>) -> StockReportFormState {
    override fun invoke(context: SimpleContext<StockReportFormState>): StockReportFormState {
        return context.state.copy(isLoading = false)
    }
}
