/*
 * Chooses between continuing to the save-as-draft flow and warning that storage is low, by
 * comparing the device space passed in with the view model's minimum storage threshold. It runs as
 * a suspend block against Orbit's SimpleSyntax, reads the current state and posts exactly one side
 * effect without reducing state.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class StockReportSummaryViewModelSaveAsDraftActionClosure(
    private val availableSpace: Long,
    private val viewModel: StockReportSummaryViewModel
) : suspend (SimpleSyntax<StockReportSummaryState, StockReportSummaryEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<StockReportSummaryState, StockReportSummaryEffect>) {
        with(syntax) {
            // The comparison is strict, so space equal to the threshold counts as too little. For
            // example, with a threshold of 100, a value of 100 shows the dialog and 101 navigates.
            if (availableSpace > viewModel.minAvailableStorageInMB) {
                postSideEffect(
                    StockReportSummaryEffect.NavigateToSaveAsDraft(
                        draft = state.draft
                    )
                )
            } else {
                // The dialog gets the task id, the last saved draft data and the measured space so
                // it can act on them without going back to the state.
                postSideEffect(
                    StockReportSummaryEffect.ShowShortMemoryDialog(
                        taskId = state.stockHeader.taskReportAssignmentId,
                        currentSavedDraftSubmission = state.currentSavedDraftSubmission,
                        currentSavedDraftTaskReport = state.currentSavedDraftTaskReport,
                        availableSpace = availableSpace
                    )
                )
            }
        }
    }
}
