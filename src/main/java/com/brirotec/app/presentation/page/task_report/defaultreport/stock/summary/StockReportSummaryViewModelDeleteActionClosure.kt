/*
 * Asks the screen to show the delete-draft dialog, passing the current draft's task id and id from
 * state. Nothing in state changes.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class StockReportSummaryViewModelDeleteActionClosure :
    suspend (SimpleSyntax<StockReportSummaryState, StockReportSummaryEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<StockReportSummaryState, StockReportSummaryEffect>) {
        // With no draft loaded, both values fall back to 0 rather than skipping the dialog.
        syntax.postSideEffect(
            StockReportSummaryEffect.ShowDeleteDraftDialog(
                syntax.state.draft?.taskId ?: 0,
                syntax.state.draft?.id ?: 0
            )
        )
    }
}
