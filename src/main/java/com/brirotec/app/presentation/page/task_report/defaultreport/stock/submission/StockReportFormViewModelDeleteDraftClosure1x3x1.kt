/*
 * Reducer that clears isLoading on a copy of the current state; every other field passes through
 * exactly as it was.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object StockReportFormViewModelDeleteDraftClosure1x3x1 :
    (SimpleContext<StockReportFormState>) -> StockReportFormState {
    override fun invoke(context: SimpleContext<StockReportFormState>): StockReportFormState {
        return context.state.copy(isLoading = false)
    }
}
