/*
 * Orbit intent body that flips the select-all checkbox and pushes the resulting checked flag onto
 * every draft in a single reduce.
 */
package com.brirotec.app.presentation.page.job.task.submission.draft

import com.brirotec.app.presentation.page.job.task.submission.draft.CheckboxState.Companion.isChecked
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class JobTaskSubmissionDraftViewModelOnClickCheckboxSelectAllClosure :
    suspend (SimpleSyntax<JobTaskSubmissionDraftState, JobTaskSubmissionDraftEffect>) -> Unit {
    override suspend fun invoke(
        syntax: SimpleSyntax<JobTaskSubmissionDraftState, JobTaskSubmissionDraftEffect>
    ) {
        // Toggle the select-all checkbox and apply the new value to every draft
        val checkboxState: CheckboxState = if (syntax.state.checkBoxSelectAllState.isChecked()) {
            CheckboxState.Unchecked
        } else {
            CheckboxState.Checked
        }

        // Built from the full drafts list read before reduce, so, for example, going from Checked
        // to Unchecked clears isChecked on every draft, including drafts the search currently
        // hides.
        val updatedDrafts = syntax.state.drafts.map {
            it.copy(isChecked = checkboxState.isChecked())
        }

        syntax.reduce {
            state.copy(
                drafts = updatedDrafts,
                filteredDrafts = updatedDrafts,
                checkBoxSelectAllState = checkboxState
            )
        }
    }
}
