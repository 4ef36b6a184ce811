/*
 * Flips the select-all checkbox from its current state and sets every draft's isChecked flag to
 * match. Both values then go into a single reduce step.
 */
package com.brirotec.app.presentation.page.task_report.draft

import com.brirotec.app.presentation.page.task_report.draft.CheckboxState.Companion.isChecked
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

// Toggles the "select all" checkbox and applies the new checked state to every draft.
internal class TaskReportDraftViewModelOnClickCheckboxSelectAllClosure :
    suspend (SimpleSyntax<TaskReportDraftState, TaskReportDraftEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<TaskReportDraftState, TaskReportDraftEffect>) {
        with(syntax) {
            // Any state that isChecked() does not report as checked becomes Checked, so one click
            // from a partial selection selects everything.
            val newCheckboxState = if (state.checkBoxSelectAllState.isChecked()) CheckboxState.Unchecked else CheckboxState.Checked
            val newDrafts = state.drafts.map { it.copy(isChecked = newCheckboxState.isChecked()) }

            reduce(TaskReportDraftViewModelOnClickCheckboxSelectAllClosure1x1(newDrafts, newCheckboxState))
        }
    }
}
