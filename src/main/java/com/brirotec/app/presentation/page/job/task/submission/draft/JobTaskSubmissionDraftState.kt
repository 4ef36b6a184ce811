/*
 * Holds the draft screen state as an immutable data class; every field has a default, so the
 * no-argument constructor gives a state that is not loading, has empty lists, is unchecked and has
 * deletion disabled.
 */
package com.brirotec.app.presentation.page.job.task.submission.draft

import com.brirotec.app.domain.model.DraftSubmission

data class JobTaskSubmissionDraftState(
    val isLoadingGeneral: Boolean = false,
    val drafts: List<DraftSubmission> = listOf(),
    val filteredDrafts: List<DraftSubmission> = listOf(),
    val isEnableDeleteButton: Boolean = false,
    val checkBoxSelectAllState: CheckboxState = CheckboxState.Unchecked,
)
