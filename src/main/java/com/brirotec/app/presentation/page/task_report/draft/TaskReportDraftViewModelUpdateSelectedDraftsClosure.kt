/*
 * Builds a new draft list with one entry's flag replaced and counts its checked entries. It then
 * writes the list and the derived select-all state in one reduce, so the two stay consistent.
 */
package com.brirotec.app.presentation.page.task_report.draft

import com.brirotec.app.domain.model.DraftTaskReport
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

// Updates the checked state of one draft and derives the "select all" checkbox state from the selection.
internal class TaskReportDraftViewModelUpdateSelectedDraftsClosure(
    private val selectedDraft: DraftTaskReport,
    private val isChecked: Boolean
) : suspend (SimpleSyntax<TaskReportDraftState, TaskReportDraftEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<TaskReportDraftState, TaskReportDraftEffect>) {
        with(syntax) {
            val drafts = state.drafts.map {
                // Matching by id updates the current entry even from an older copy of the draft.
                // An unknown id leaves every flag unchanged.
                if (selectedDraft.id == it.id) {
                    it.copy(isChecked = isChecked)
                } else {
                    it
                }
            }
            val selectedDrafts = drafts.filter { it.isChecked }
            reduce {
                // Setting filteredDrafts to the full list drops any active search filter.
                state.copy(
                    filteredDrafts = drafts,
                    drafts = drafts,
                    checkBoxSelectAllState = when {
                        selectedDrafts.isEmpty() -> CheckboxState.Unchecked
                        // The old size equals the new size because map keeps length. For example,
                        // 3 of 3 checked gives Checked and 2 of 3 gives Indeterminate.
                        selectedDrafts.size == state.drafts.size -> CheckboxState.Checked
                        else -> CheckboxState.Indeterminate
                    }
                )
            }
        }
    }
}
