/*
 * Decides, inside an Orbit intent block, whether saving a draft may proceed by comparing the
 * captured free space with the view model's minimum storage threshold, then posts exactly one side
 * effect: navigation carrying the state's draft, or a short-memory dialog.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Navigates to saving the draft when enough storage is available, otherwise shows the short memory dialog.
 */
internal class SalesReportSummaryViewModelSaveAsDraftActionClosure(
    private val availableSpace: Long,
    private val viewModel: SalesReportSummaryViewModel
) : suspend (SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>) {
        with(syntax) {
            // The comparison is strict: with a threshold of 100, an availableSpace of exactly 100
            // still takes the dialog branch, so both values must use the same unit.
            if (availableSpace > viewModel.minAvailableStorageInMB) {
                postSideEffect(SalesReportSummaryEffect.NavigateToSaveAsDraft(draft = state.draft))
            } else {
                // The measured space is passed along with the task id and the currently saved
                // draft data.
                postSideEffect(
                    SalesReportSummaryEffect.ShowShortMemoryDialog(
                        taskId = state.saleHeader.taskReportAssignmentId,
                        currentSavedDraftSubmission = state.currentSavedDraftSubmission,
                        currentSavedDraftTaskReport = state.currentSavedDraftTaskReport,
                        availableSpace = availableSpace
                    )
                )
            }
        }
    }
}
