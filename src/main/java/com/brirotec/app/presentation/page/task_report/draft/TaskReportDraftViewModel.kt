/*
 * Holds the draft task report screen state in an Orbit MVI container and turns each user action
 * into an intent. Fetching and deleting follow one pattern inside runCatching: a first reduce,
 * then the use-case call, then either a success reduce or a failure reduce with an error side
 * effect. Search, selection, dialog and date-filter actions hand their work to transformer objects
 * passed to intent.
 */
package com.brirotec.app.presentation.page.task_report.draft

import androidx.lifecycle.ViewModel
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.domain.model.DraftTaskReport
import com.brirotec.app.presentation.page.job.TaskReportUseCase
import java.util.Date
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class TaskReportDraftViewModel(private val taskReportUseCase: TaskReportUseCase) :
    ViewModel(), ContainerHost<TaskReportDraftState, TaskReportDraftEffect> {

    /**
     * The container starts from a default TaskReportDraftState.
     */
    override val container: Container<TaskReportDraftState, TaskReportDraftEffect> =
        container<TaskReportDraftState, TaskReportDraftEffect>(TaskReportDraftState())

    fun fetchTaskSubmissionDraft() = intent {
        runCatching {
            // This reduce runs inside runCatching, so an exception thrown here also takes the
            // failure branch.
            reduce(TaskReportDraftViewModelFetchTaskSubmissionDraftClosure1x1x1)
            // State is read after the first reduce, so it reflects that update; a null selected
            // date is passed on as null.
            val selectedReportDate = formatReportDate(state.selectedReportDate)
            taskReportUseCase.getDraftTaskReports(selectedReportDate)
        }.onSuccess { result ->
            reduce(TaskReportDraftViewModelFetchTaskSubmissionDraftClosure1x2x1(result))
        }.onFailure {
            reduce(TaskReportDraftViewModelFetchTaskSubmissionDraftClosure1x3x1)
            postSideEffect(TaskReportDraftEffect.ErrorFetchDraft)
        }
    }

    fun searchDraft(query: String) = intent(transformer = TaskReportDraftViewModelSearchDraftClosure(query))

    fun onClickCheckboxSelectAll() = intent(transformer = TaskReportDraftViewModelOnClickCheckboxSelectAllClosure())

    fun updateSelectedDrafts(isChecked: Boolean, selectedDraft: DraftTaskReport) =
        intent(transformer = TaskReportDraftViewModelUpdateSelectedDraftsClosure(selectedDraft, isChecked))

    fun deleteDrafts() = intent {
        runCatching {
            reduce(TaskReportDraftViewModelDeleteDraftsClosure1x1x1)
            // Only drafts whose isChecked is true are deleted, and all their ids go in one call;
            // with none checked, an empty list is sent.
            val drafts = state.drafts.filter {
                it.isChecked
            }
            taskReportUseCase.deleteDrafts(drafts.map { it.id })
        }.onSuccess {
            reduce(TaskReportDraftViewModelDeleteDraftsClosure1x2x1)
            // A success effect is posted only after the success reduce has run.
            postSideEffect(TaskReportDraftEffect.SuccessDeleteDraft)
        }.onFailure {
            reduce(TaskReportDraftViewModelDeleteDraftsClosure1x3x1)
            postSideEffect(TaskReportDraftEffect.ErrorFetchDraft)
        }
    }

    fun deleteDraft(draft: DraftTaskReport) = intent {
        runCatching {
            reduce(TaskReportDraftViewModelDeleteDraftClosure1x1x1)
            // Single deletion uses only this draft's id and ignores checkbox state.
            taskReportUseCase.deleteDraft(draft.id)
        }.onSuccess {
            reduce(TaskReportDraftViewModelDeleteDraftClosure1x2x1)
            postSideEffect(TaskReportDraftEffect.SuccessDeleteDraft)
        }.onFailure {
            reduce(TaskReportDraftViewModelDeleteDraftClosure1x3x1)
            postSideEffect(TaskReportDraftEffect.ErrorFetchDraft)
        }
    }

    fun showDialogDeleteDrafts() = intent(transformer = TaskReportDraftViewModelShowDialogDeleteDraftsClosure())

    fun filterByReportDate(selectedReportDate: Date?) =
        intent(transformer = TaskReportDraftViewModelFilterByReportDateClosure(selectedReportDate))

    fun clearFilterReportDate() = intent(transformer = TaskReportDraftViewModelClearFilterReportDateClosure())

    /**
     * Null yields null; otherwise, for example, day 5 of month 3 formats as year-03-05 with zero
     * padding.
     */
    private fun formatReportDate(date: Date?) : String? {
        return date?.let {
            DateHelper.convertDateToString(date, "yyyy-MM-dd")
        }
    }
}
