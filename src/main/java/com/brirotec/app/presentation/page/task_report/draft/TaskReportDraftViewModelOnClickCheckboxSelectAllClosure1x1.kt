/*
 * Reducer that puts the given updated list into both drafts and filteredDrafts and sets
 * checkBoxSelectAllState to the given state, while isLoadingGeneral, selectedReportDate and other
 * fields keep their current values.
 */
package com.brirotec.app.presentation.page.task_report.draft

import com.brirotec.app.domain.model.DraftTaskReport
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class TaskReportDraftViewModelOnClickCheckboxSelectAllClosure1x1(
    private val updatedDrafts: List<DraftTaskReport>,
    private val checkboxState: CheckboxState
) : (SimpleContext<TaskReportDraftState>) -> TaskReportDraftState {
    override fun invoke(context: SimpleContext<TaskReportDraftState>): TaskReportDraftState =
        context.state.copy(
            drafts = updatedDrafts,
            filteredDrafts = updatedDrafts,
            checkBoxSelectAllState = checkboxState
        )
}
