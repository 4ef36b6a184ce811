/*
 * Reducer that switches the loading flag on by copying the current state with isLoading set to
 * true and no other change.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object StockReportFormViewModelDeleteDraftClosure1x1x1 :
    (SimpleContext<StockReportFormState>) -> StockReportFormState {
    override fun invoke(context: SimpleContext<StockReportFormState>): StockReportFormState {
        return context.state.copy(isLoading = true)
    }
}
