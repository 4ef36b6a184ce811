/*
 * Reducer built around an already fetched draft list: it stores that one list as both drafts and
 * filteredDrafts, sets isLoadingGeneral to false and resets the select-all checkbox to Unchecked.
 */
package com.brirotec.app.presentation.page.task_report.draft

import com.brirotec.app.domain.model.DraftTaskReport
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class TaskReportDraftViewModelFetchTaskSubmissionDraftClosure1x2x1(
    private val drafts: List<DraftTaskReport>
) : (SimpleContext<TaskReportDraftState>) -> TaskReportDraftState {
    override fun invoke(context: SimpleContext<TaskReportDraftState>): TaskReportDraftState =
        context.state.copy(
            isLoadingGeneral = false,
            drafts = drafts,
            filteredDrafts = drafts,
            checkBoxSelectAllState = CheckboxState.Unchecked
        )
}
