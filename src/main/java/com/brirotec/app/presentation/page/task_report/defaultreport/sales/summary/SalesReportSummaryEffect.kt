/*
 * Lists the one-off events the sales report summary screen can emit, as a sealed interface so that
 * an exhaustive when can cover every case. Objects carry no data, while data classes carry what
 * the receiver needs, such as task and draft ids, an error, the selected SKUs or supporting files.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.domain.model.DraftTaskReport

import java.util.Date

sealed interface SalesReportSummaryEffect{
    object ProductSelectedEmpty: SalesReportSummaryEffect
    /**
     * The report date may be null, and the selected products are passed as an ArrayList rather
     * than a read-only List.
     */
    data class Cancel(val reportDate: Date?, val latestProductSelected: ArrayList<SkuDetailUIModel>):  SalesReportSummaryEffect
    object ShowSuccessSubmitReport: SalesReportSummaryEffect
    data class ShowNewProductsExistDialog(val existSkus: List<SkuDetailUIModel>): SalesReportSummaryEffect
    data class ShowErrorDialog(val error: ResultState.Error): SalesReportSummaryEffect
    data class ShowErrorSaveAsDraft(val taskId: Int, val throwable: Throwable): SalesReportSummaryEffect
    /**
     * Carries the draft counts next to the available space so that the dialog can show both
     * together.
     */
    data class ShowShortMemoryDialog(
        val taskId: Int,
        val currentSavedDraftSubmission: Int,
        val currentSavedDraftTaskReport: Int,
        val availableSpace: Long
    ): SalesReportSummaryEffect
    object ShowSuccessDeleteDraftDialog: SalesReportSummaryEffect
    object ShowSuccessSaveDraftDialog: SalesReportSummaryEffect
    data class NavigateToSaveAsDraft(val draft: DraftTaskReport?): SalesReportSummaryEffect
    data class ShowDeleteDraftDialog(val taskId: Int, val draftId: Int): SalesReportSummaryEffect
    data class ShowErrorInvalidJsonSchema(val subDescription: String): SalesReportSummaryEffect
    object SubmitSalesReport: SalesReportSummaryEffect
    object ShowErrorUnSupportedTimeZone: SalesReportSummaryEffect
    object ShowErrorMismatchClientTime: SalesReportSummaryEffect
    /**
     * Only the session id is required; files, reference code and notes may all be null.
     */
    data class OpenSupportingData(
        val sessionId: String,
        val files: ArrayList<FileViewHolderV2Model>?,
        val referenceCode: String?,
        val notes: String?
    ): SalesReportSummaryEffect
}
