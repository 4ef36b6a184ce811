/*
 * Reducer that turns off the save-as-draft loading flag and keeps every other state field as it
 * was.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object StockReportFormViewModelSaveAsDraftClosure1x2x1 :
    (SimpleContext<StockReportFormState>) -> StockReportFormState {

    override fun invoke(context: SimpleContext<StockReportFormState>): StockReportFormState {
        // The result has the flag false whether or not it was true before, so this is a no-op when
        // loading is already off.
        return context.state
            .copy(
                isLoadingSaveAsDraft = false,
            )
    }
}
