/*
 * Reducer that installs the stock header captured at construction and clears the loading flag.
 * Both happen in one state copy, so they change together.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import com.brirotec.app.data.uimodel.StockHeaderModel

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class StockReportFormViewModelGetTaskDetailClosure1x4x1x1(
    private val header: StockHeaderModel
) : (SimpleContext<StockReportFormState>) -> StockReportFormState {
    override fun invoke(context: SimpleContext<StockReportFormState>): StockReportFormState {
        with(context) {
            return state.copy(
                isLoading = false,
                stockHeader = header
            )
        }
    }
}
