/*
 * Lists every effect the stock report summary can emit: opening supporting data, error, delete,
 * low-memory and success dialogs, navigation to save-as-draft, and cancel. Because the interface
 * is sealed, a `when` over it can be exhaustive.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.domain.model.DraftTaskReport
import java.util.Date

sealed interface StockReportSummaryEffect {
    /**
     * Only sessionId is required; files, referenceCode and notes may be null when there is no
     * supporting data.
     */
    data class OpenSupportingData(
        val sessionId: String,
        val files: java.util.ArrayList<FileViewHolderV2Model>?,
        val referenceCode: String?,
        val notes: String?,
    ) : StockReportSummaryEffect

    data class ShowErrorDialog(
        val error: ResultState.Error,
    ) : StockReportSummaryEffect

    data class ShowDeleteDraftDialog(
        val taskId: Int,
        val draftId: Int,
    ) : StockReportSummaryEffect

    data class NavigateToSaveAsDraft(
        val draft: DraftTaskReport?
    ) : StockReportSummaryEffect

    /**
     * Carries both saved-draft counts and the available space so the dialog can show them
     * together.
     */
    data class ShowShortMemoryDialog(
        val taskId: Int,
        val currentSavedDraftSubmission: Int,
        val currentSavedDraftTaskReport: Int,
        val availableSpace: Long,
    ) : StockReportSummaryEffect

    data class ShowErrorSaveAsDraft(
        val taskId: Int,
        val throwable: Throwable
    ) : StockReportSummaryEffect

    /**
     * These objects carry no data, so each is a single shared instance and equal only to itself.
     */
    object ShowSuccessSaveDraftDialog : StockReportSummaryEffect
    object ShowSuccessDeleteDraftDialog : StockReportSummaryEffect
    object ShowSuccessSubmitReport : StockReportSummaryEffect
    /**
     * reportDate is nullable, so cancelling works even when no date was set.
     */
    data class Cancel(
        val reportDate: Date?
    ) : StockReportSummaryEffect
}
