/*
 * Reducer with the same effect as the other flag-clearing reducer: it turns save-as-draft loading
 * off and copies the rest of the state.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object StockReportFormViewModelSaveAsDraftClosure1x3x1 :
    (SimpleContext<StockReportFormState>) -> StockReportFormState {

    override fun invoke(context: SimpleContext<StockReportFormState>): StockReportFormState {
        // A new state object is returned through copy, and the input state is left unchanged.
        return context.state
            .copy(
                isLoadingSaveAsDraft = false,
            )
    }
}
