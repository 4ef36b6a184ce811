/*
 * Sets the checked flag of one draft, matched by id, then reduces state with the new list and a
 * header checkbox state derived from how many drafts remain checked.
 */
package com.brirotec.app.presentation.page.job.task.submission.draft

import com.brirotec.app.domain.model.DraftSubmission
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class JobTaskSubmissionDraftViewModelUpdateSelectedDraftsClosure(
    private val selectedDraft: DraftSubmission,
    private val isChecked: Boolean,
) : suspend (SimpleSyntax<JobTaskSubmissionDraftState, JobTaskSubmissionDraftEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<JobTaskSubmissionDraftState, JobTaskSubmissionDraftEffect>) {
        // update selected draft
        val updatedDrafts = syntax.state.drafts.map {
            // Every draft sharing the selected id is changed; an id absent from the list leaves
            // all drafts as they were.
            if (selectedDraft.id == it.id) {
                it.copy(isChecked = isChecked)
            } else {
                it
            }
        }

        val selectedDrafts = updatedDrafts.filter { it.isChecked }

        syntax.reduce {
            // header checkbox reflects how many drafts are selected
            val checkboxState = when {
                selectedDrafts.isEmpty() -> CheckboxState.Unchecked
                // Example: three drafts with two checked gives Indeterminate, three checked gives
                // Checked, none checked gives Unchecked.
                selectedDrafts.size == state.drafts.size -> CheckboxState.Checked
                else -> CheckboxState.Indeterminate
            }

            state.copy(drafts = updatedDrafts, filteredDrafts = updatedDrafts, checkBoxSelectAllState = checkboxState)
        }
    }
}
