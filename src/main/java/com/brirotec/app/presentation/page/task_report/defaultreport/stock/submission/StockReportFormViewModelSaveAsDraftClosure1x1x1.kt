/*
 * Reducer that turns on the save-as-draft loading flag and carries every other state field over
 * unchanged.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object StockReportFormViewModelSaveAsDraftClosure1x1x1 :
    (SimpleContext<StockReportFormState>) -> StockReportFormState {

    override fun invoke(context: SimpleContext<StockReportFormState>): StockReportFormState {
        // Setting the flag to true when it is already true gives an equal state, so applying this
        // twice changes nothing further.
        return context.state
            .copy(
                isLoadingSaveAsDraft = true,
            )
    }
}
