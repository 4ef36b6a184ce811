/*
 * Defines the one-off effects a stock report form can emit: errors, forwarding the chosen SKUs
 * with their report context, product and draft dialogs, a filter screen and a leave confirmation.
 * Being a sealed hierarchy, every effect is one of the subclasses declared here.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.uimodel.DraftHeaderModel
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.data.uimodel.StockHeaderModel
import com.brirotec.app.domain.model.DraftTaskReport

/**
 * A Kotlin `when` expression over this type must cover every subclass, so adding one breaks such a
 * `when` until it is handled.
 */
sealed class StockReportFormEffect {
    data class Error(val exception: Throwable) : StockReportFormEffect()
    data class ShowErrorStockReportDetail(val resultError: ResultState.Error) :
        StockReportFormEffect()
    /**
     * Every id, the session and the draft are nullable, so a receiver has to handle each one being
     * absent; only the SKUs, header and draft flag are always present.
     */
    data class Forward(val skus: Collection<SkuDetailUIModel>,
                       val branchId: Int?,
                       val stockHeader: StockHeaderModel,
                       val sessionId: String?,
                       val shiftId: Int?,
                       val draft: DraftTaskReport?,
                       val partnerId: Int?,
                       val partnerAttendanceId: Int?,
                       val isEnableSaveAsDraft : Boolean) : StockReportFormEffect()

    data class ShowNewProductsExistDialog(val existSkus: List<SkuDetailUIModel>) :
        StockReportFormEffect()
    data class ShowProductDetailDialog(val skuDetailModel: SkuDetailUIModel) : StockReportFormEffect()
    data class NavigateToSaveAsDraft(val draftHeader: DraftHeaderModel?) : StockReportFormEffect()
    /**
     * Object effects carry no data.
     */
    object ShowSuccessSaveDraftDialog : StockReportFormEffect()
    data class ShowErrorSaveAsDraft(val taskId: Int, val throwable: Throwable) : StockReportFormEffect()
    object ShowSuccessDeleteDraftDialog : StockReportFormEffect()
    data class ShowShortMemoryDialog(val taskId: Int, val currentSavedDraftSubmission: Int, val currentSavedDraftTaskReport: Int, val availableSpace: Long) : StockReportFormEffect()

    /**
     * Each selection defaults to null, so OpenFilter() passes no selections at all, which differs
     * from passing an empty set.
     */
    data class OpenFilter(
        val selectedProductGroups: Set<DropDownValue>? = null,
        val selectedProductCategories: Set<DropDownValue>? = null,
        val selectedProductBrands: Set<DropDownValue>? = null,
        val selectedProductNames: Set<DropDownValue>? = null,
        val selectedSkuVariants: Set<DropDownValue>? = null
    ): StockReportFormEffect()

    /**
     * Carries the same save-as-draft flag that Forward passes on.
     */
    data class ShowDialogLeaveConfirmation(val isEnableSaveAsDraft: Boolean) : StockReportFormEffect()
}
