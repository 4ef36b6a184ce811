/*
 * Keeps the draft-submission list state in an Orbit container and turns UI events into intents.
 * The fetch, bulk-delete and single-delete intents each run a first reducer and the repository
 * call inside runCatching. On success they reduce again, and the deletes also post
 * SuccessDeleteDraft. On failure they reduce and post ErrorFetchDraft. The remaining intents pass
 * a transformer object to intent.
 */
package com.brirotec.app.presentation.page.job.task.submission.draft

import androidx.lifecycle.ViewModel
import com.brirotec.app.data.repository.SubmissionRepository
import com.brirotec.app.domain.model.DraftSubmission
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class JobTaskSubmissionDraftViewModel(
    private val submissionRepository: SubmissionRepository
) : ViewModel(), ContainerHost<JobTaskSubmissionDraftState, JobTaskSubmissionDraftEffect> {

    /**
     * Starts from a default JobTaskSubmissionDraftState, and every intent below reads and reduces
     * this one state.
     */
    override val container: Container<JobTaskSubmissionDraftState, JobTaskSubmissionDraftEffect> =
        container(JobTaskSubmissionDraftState())

    fun fetchDraftSubmissions(projectId: Int) = intent {
        // The first reduce sits inside runCatching, so an exception from it, not only from the
        // repository call, reaches onFailure.
        runCatching {
            reduce(JobTaskSubmissionDraftViewModelFetchDraftSubmissionsClosure1x1x1)
            submissionRepository.getDraftSubmissions(projectId)
        }.onSuccess { result ->
            reduce(JobTaskSubmissionDraftViewModelFetchDraftSubmissionsClosure1x2x1(result))
        }.onFailure {
            reduce(JobTaskSubmissionDraftViewModelFetchDraftSubmissionsClosure1x3x1)
            postSideEffect(JobTaskSubmissionDraftEffect.ErrorFetchDraft)
        }
    }

    fun searchDraft(query: String) =
        intent(transformer = JobTaskSubmissionDraftViewModelSearchDraftClosure(query))

    fun onClickCheckboxSelectAll() =
        intent(transformer = JobTaskSubmissionDraftViewModelOnClickCheckboxSelectAllClosure())

    fun updateSelectedDrafts(isChecked: Boolean, selectedDraft: DraftSubmission) =
        intent(transformer = JobTaskSubmissionDraftViewModelUpdateSelectedDraftsClosure(selectedDraft, isChecked))

    fun deleteDrafts() = intent {
        runCatching {
            reduce(JobTaskSubmissionDraftViewModelDeleteDraftsClosure1x1x1)
            // Reads state after the preceding reduce, so the selection is whatever that reducer
            // left. Only entries with isChecked set are sent, as their ids.
            submissionRepository.deleteDrafts(state.drafts.filter { it.isChecked }
                .map { it.id })
        }.onSuccess {
            reduce(JobTaskSubmissionDraftViewModelDeleteDraftsClosure1x2x1)
            postSideEffect(JobTaskSubmissionDraftEffect.SuccessDeleteDraft)
        }.onFailure {
            reduce(JobTaskSubmissionDraftViewModelDeleteDraftsClosure1x3x1)
            // A delete failure posts the same ErrorFetchDraft effect as a failed fetch.
            postSideEffect(JobTaskSubmissionDraftEffect.ErrorFetchDraft)
        }
    }

    fun deleteDraft(draft: DraftSubmission) = intent {
        runCatching {
            reduce(JobTaskSubmissionDraftViewModelDeleteDraftClosure1x1x1)
            // Deletes this one draft by id and projectId, whatever its checkbox state.
            submissionRepository.deleteDraftSubmission(draft.id, draft.projectId)
        }.onSuccess {
            reduce(JobTaskSubmissionDraftViewModelDeleteDraftClosure1x2x1)
            postSideEffect(JobTaskSubmissionDraftEffect.SuccessDeleteDraft)
        }.onFailure {
            reduce(JobTaskSubmissionDraftViewModelDeleteDraftClosure1x3x1)
            postSideEffect(JobTaskSubmissionDraftEffect.ErrorFetchDraft)
        }
    }

    fun showDialogDeleteDrafts() =
        intent(transformer = JobTaskSubmissionDraftViewModelShowDialogDeleteDraftsClosure())
}
