/*
 * Lists the one-off effects the history task report custom detail screen can emit: object cases
 * carry no payload, while data-class cases carry the error, question list, detail text or training
 * content they need.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import com.brirotec.app.data.remote.model.ResultState

/**
 * Because the interface is sealed, every case is known at compile time, so a when over it can be
 * exhaustive without an else branch.
 */
sealed interface HistoryTaskReportCustomDetailEffect {
    object ReloadData : HistoryTaskReportCustomDetailEffect
    object LoadRefData : HistoryTaskReportCustomDetailEffect
    object ForwardPageAction : HistoryTaskReportCustomDetailEffect
    object SubmitTaskReportSubmission : HistoryTaskReportCustomDetailEffect
    object CloseSubmission : HistoryTaskReportCustomDetailEffect
    object ShowDialogLeaveConfirmation : HistoryTaskReportCustomDetailEffect
    object ValidateSectionToRemote : HistoryTaskReportCustomDetailEffect
    object ShowSuccessSubmitTaskReport : HistoryTaskReportCustomDetailEffect
    data class ShowErrorDialog(val error: ResultState.Error) : HistoryTaskReportCustomDetailEffect
    data class NavigateToTrainingMaterial(val banner: String?, val descHtml: String?) : HistoryTaskReportCustomDetailEffect
    data class ShowErrorUniqueAnswersDialog(val questions: List<String>) : HistoryTaskReportCustomDetailEffect
    data class ShowErrorAlreadyApprovedDialog(val detail: String) : HistoryTaskReportCustomDetailEffect
}
