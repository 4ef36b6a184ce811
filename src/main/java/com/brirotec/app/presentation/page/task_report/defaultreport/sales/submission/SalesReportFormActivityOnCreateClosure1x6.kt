/*
 * Renders the sales report form's bottom bar through StockReportBottomScreen. It passes two
 * actions built around the activity and two enable flags taken from the current SalesReportState.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission.StockReportBottomScreen

class SalesReportFormActivityOnCreateClosure1x6(
    private val activity: SalesReportFormActivity,
    private val state: State<SalesReportState>
) {

    @Composable
    operator fun invoke() {
        // Reading state.value during composition subscribes this call to the state, so the buttons
        // recompose whenever either flag changes.
        StockReportBottomScreen(
            forwardAction = SalesReportFormActivityOnCreateClosure1x6x2(activity),
            saveAsDraftAction = SalesReportFormActivityOnCreateClosure1x6x1(activity),
            isButtonForwardEnable = state.value.isButtonForwardEnable,
            isEnableSaveAsDraft = state.value.isEnableSaveAsDraft
        )
    }
}
