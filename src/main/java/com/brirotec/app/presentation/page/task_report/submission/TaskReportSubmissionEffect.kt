/*
 * Defines the instructions a task report submission screen can be handed: navigation, reload and
 * submit triggers, dialogs, and error tracking. Objects carry no data and are single shared
 * instances, while data classes carry what the receiver needs, such as error state, question texts
 * or task and draft ids. The interface is not sealed, so a `when` over it used as an expression
 * needs an `else` branch.
 */
package com.brirotec.app.presentation.page.task_report.submission

import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.domain.model.DraftTaskReport

interface TaskReportSubmissionEffect {
    /**
     * Both fields are nullable, so the receiver must handle a missing banner or description.
     */
    data class NavigateToTrainingMaterial(
        val banner: String?,
        val descHtml: String?
    ) : TaskReportSubmissionEffect

    object ForwardPageAction : TaskReportSubmissionEffect
    object ValidateSectionToRemote : TaskReportSubmissionEffect
    object ReloadData : TaskReportSubmissionEffect
    object LoadRefData : TaskReportSubmissionEffect
    object SubmitTaskReportSubmission : TaskReportSubmissionEffect
    object ShowSuccessSubmitTaskReport : TaskReportSubmissionEffect
    data class ShowLeaveConfirmationDialog(val isEnableSaveAsDraft: Boolean) : TaskReportSubmissionEffect
    data class TrackValidateError(val throwable: Throwable) : TaskReportSubmissionEffect
    data class ShowErrorDialog(val error: ResultState.Error) : TaskReportSubmissionEffect
    data class ShowErrorUniqueAnswersDialog(val questions: List<String>) : TaskReportSubmissionEffect
    data class NavigateToSaveAsDraft(val draft: DraftTaskReport?) : TaskReportSubmissionEffect
    data class ShowDeleteDraftDialog(val taskId: Int, val draftId: Int) : TaskReportSubmissionEffect
    /**
     * The two saved-draft counts are Ints, while availableSpace is a Long.
     */
    data class ShowShortMemoryDialog(
        val taskId: Int,
        val currentSavedDraftSubmission: Int,
        val currentSavedDraftTaskReport: Int,
        val availableSpace: Long
    ) : TaskReportSubmissionEffect

    object ShowSuccessDeleteDraftDialog : TaskReportSubmissionEffect
    object ShowSuccessSaveDraftDialog : TaskReportSubmissionEffect
    data class ShowErrorSaveAsDraft(val taskId: Int, val throwable: Throwable) : TaskReportSubmissionEffect
    object SubmissionLimitExceeded : TaskReportSubmissionEffect
    object OnDataChange : TaskReportSubmissionEffect
}
