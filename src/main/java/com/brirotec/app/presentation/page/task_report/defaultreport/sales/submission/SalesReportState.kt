/*
 * Holds every value behind a sales report submission as one immutable snapshot: SKU rows, draft
 * and stock headers, loading and button flags, draft and session identifiers, product filter
 * selections, supporting files and notes, payment totals and dynamic question answers. Every field
 * has a default, so an empty instance is a valid starting point, and changes are made by producing
 * new instances with copy. The derived isFilterEnable is computed from the five filter sets and
 * never stored.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import com.brirotec.app.core.common.dynamic_view.model.UiJsonSchemaModel
import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model
import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.data.remote.model.task_report.TaskReportAssignmentDetail
import com.brirotec.app.data.uimodel.DraftHeaderModel
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.data.uimodel.StockHeaderModel
import com.brirotec.app.domain.model.DraftTaskReport

/**
 * Because isFilterEnable is declared in the body, it is left out of equals, hashCode, toString and
 * copy, and it is recomputed on each read. In that check a null filter set and an empty one both
 * mean no selection. For example, with selectedProductBrands as an empty set and the other four
 * filters null, it is false. Adding one brand makes it true. copy is shallow, so supportingFiles,
 * a mutable ArrayList, stays the same instance across copies.
 */
data class SalesReportState(
    val items: List<SkuDetailUIModel> = emptyList(),
    val draftHeader: DraftHeaderModel? = null,
    val stockHeader: StockHeaderModel = StockHeaderModel(),
    val isButtonForwardEnable: Boolean = false,
    val isLoadingGeneral: Boolean = false,
    val isLoadingSaveAsDraft: Boolean = false,
    val draftTaskReport: DraftTaskReport? = null,
    val draftTaskSalesReportId: Int? = null,
    val taskReportDetail: TaskReportAssignmentDetail? = null,
    val currentSavedDraftSubmission: Int = 0,
    val currentSavedDraftTaskReport: Int = 0,
    val shiftId: Int? = null,
    val branchId: Int? = null,
    val partnerId: Int? = null,
    val partnerAttendanceId: Int? = null,
    val isEnableSaveAsDraft: Boolean = true,
    val sessionId: String? = null,
    val hasEdited: Map<Int, SkuDetailUIModel> = emptyMap(),
    val newItems: List<SkuDetailUIModel> = emptyList(),
    val selectedProductGroups: Set<DropDownValue>? = null,
    val selectedProductCategories: Set<DropDownValue>? = null,
    val selectedProductBrands: Set<DropDownValue>? = null,
    val selectedProductNames: Set<DropDownValue>? = null,
    val selectedSkuVariants: Set<DropDownValue>? = null,
    val supportingFiles: ArrayList<FileViewHolderV2Model>? = null,
    val supportingReferenceCode: String? = null,
    val supportingNotes: String? = null,
    val totalPricePaid: Int? = null,
    val totalPricePaidNotes: String? = null,
    val isHeaderExpanded: Boolean = false,
    val uiJsonSchemaModel: UiJsonSchemaModel? = null,
    val additionalQuestionsAnswers: Map<String, Any>? = null,
) {
    // True when any of the product filters has a selection
    val isFilterEnable: Boolean
        get() = !selectedProductGroups.isNullOrEmpty()
                || !selectedProductCategories.isNullOrEmpty()
                || !selectedProductBrands.isNullOrEmpty()
                || !selectedProductNames.isNullOrEmpty()
                || !selectedSkuVariants.isNullOrEmpty()
}
