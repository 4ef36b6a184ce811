/*
 * Holds everything the stock report summary screen shows or sends: loading flags, session,
 * supporting notes and files, selected SKUs, the draft being edited, and the branch, shift and
 * partner ids. Every field has a default.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.data.uimodel.StockHeaderModel
import com.brirotec.app.domain.model.DraftTaskReport

import java.util.ArrayList

/**
 * Calling StockReportSummaryState() with no arguments gives a usable starting state: empty
 * sessionId, empty productSelected, a new StockHeaderModel, and no loading. isEnableSaveAsDraft
 * starts true and the other flags start false. copy() is shallow, so new states share the same
 * ArrayList instances unless they are replaced.
 */
data class StockReportSummaryState (
    val isLoadingGeneral: Boolean = false,
    val isLoadingSaveAsDraft: Boolean = false,
    val sessionId: String = "",
    val supportingFiles: ArrayList<FileViewHolderV2Model>? = null,
    val supportingReferenceCode: String? = null,
    val supportingNotes: String? = null,
    val isHaveSupportingData: Boolean = false,
    val startFillingAt: String? = null,
    val productSelected: ArrayList<SkuDetailUIModel> = arrayListOf(),
    val draftStockReportId: Int? = null,
    val branchId: Int? = null,
    val stockHeader: StockHeaderModel = StockHeaderModel(),
    val draft: DraftTaskReport? = null,
    val workLocation: String? = null,
    val schedule: String? = null,
    val shiftId: Int? = null,
    val partnerId: Int? = null,
    val partnerAttendanceId: Int? = null,
    val isEnableSaveAsDraft: Boolean = true,
    val isEditReportDate: Boolean = false,
    val currentSavedDraftSubmission: Int = 0,
    val currentSavedDraftTaskReport: Int = 0
)
