/*
 * Immutable screen state for the sales report additional-questions step, holding loading flags,
 * draft identifiers, shift, partner and branch context, the dynamic form schema, the chosen SKUs
 * and saved-draft counters.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.data.uimodel.StockHeaderModel
import com.brirotec.app.data.uimodel.SummaryUiModel
import com.brirotec.app.domain.model.DraftTaskReport
import com.brirotec.dynamicforms.model.UiJsonSchemaModel

/**
 * Defaults describe a fresh report: no draft ids, save-as-draft enabled, header collapsed,
 * counters at zero; copy() keeps the same productSelected ArrayList instance, so changing that
 * list shows in every copy.
 */
data class SalesReportAdditionalQuestionsState(
    val isLoadingGeneral: Boolean = false,
    val isLoadingSaveAsDraft: Boolean = false,
    val branchId: Int? = null,
    val saleHeader: StockHeaderModel = StockHeaderModel(),
    val draft: DraftTaskReport? = null,
    val draftTaskSalesReportId : Int? = null,
    val workLocation: String? = null,
    val schedule: String? = null,
    val shiftId: Int? = null,
    val partnerId: Int? = null,
    val partnerAttendanceId: Int? = null,
    val isEnableSaveAsDraft: Boolean = true,
    val jsonSchemaModel: UiJsonSchemaModel? = null,
    val productSelected: ArrayList<SkuDetailUIModel> = arrayListOf(),
    val sessionId: String? = null,
    val isHeaderExpanded: Boolean = false,
    val currentSavedDraftSubmission : Int = 0,
    val currentSavedDraftTaskReport : Int = 0,
    val summary: SummaryUiModel? = null
)
