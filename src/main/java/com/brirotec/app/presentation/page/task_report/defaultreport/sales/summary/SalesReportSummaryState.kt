/*
 * Holds the screen state for the sales report summary: loading flags, supporting files and notes,
 * selected products, payment figures, draft identifiers and schedule details. Each copy() runs the
 * constructor again, so totalPrice is recomputed from the new productSelected.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.data.uimodel.StockHeaderModel
import com.brirotec.app.domain.model.DraftTaskReport

/**
 * Every field has a default, so SalesReportSummaryState() gives a non-loading state with no
 * products and save-as-draft enabled.
 */
data class SalesReportSummaryState(
    val isLoadingGeneral: Boolean = false,
    val isLoadingSaveAsDraft: Boolean = false,
    val sessionId: String = "",
    val supportingFiles: ArrayList<FileViewHolderV2Model>? = null,
    val supportingReferenceCode: String? = null,
    val supportingNotes: String? = null,
    val isHaveSupportingData: Boolean = false,
    val startFillingAt: String? = null,
    val productSelected: ArrayList<SkuDetailUIModel> = arrayListOf(),
    val totalPricePaid: Int? = null,
    val totalPricePaidNotes: String? = null,
    val branchId: Int? = null,
    val saleHeader: StockHeaderModel = StockHeaderModel(),
    val draft: DraftTaskReport? = null,
    val draftTaskSalesReportId: Int? = null,
    val workLocation: String? = null,
    val schedule: String? = null,
    val shiftId: Int? = null,
    val partnerId: Int? = null,
    val partnerAttendanceId : Int? = null,
    val isEnableSaveAsDraft: Boolean = true,
    val isEditReportDate : Boolean = false,
    val additionalQuestionsAnswers : Map<String, Any>? = null,
    val currentSavedDraftSubmission: Int = 0,
    val currentSavedDraftTaskReport: Int = 0,
){
    /**
     * Set once at construction, so later changes to the productSelected list do not update it. A
     * null sumPrice counts as 0; for example 1000, null and 500 give 1500, and an empty list gives
     * 0.
     */
    val totalPrice : Int = productSelected.sumOf {
        it.sumPrice ?: 0
    }
    /**
     * Only a null totalPricePaid falls back to totalPrice; an explicit 0 stays 0.
     */
    val safeTotalPricePaid : Int
        get() = totalPricePaid ?: totalPrice
}
