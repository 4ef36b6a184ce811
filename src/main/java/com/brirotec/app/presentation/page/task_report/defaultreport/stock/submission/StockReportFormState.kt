/*
 * Holds the immutable state of a stock report submission form: loaded and newly added SKU rows,
 * the draft and stock headers, loading flags, draft identifiers, edited rows keyed by an integer,
 * and five optional filter selections. As a data class it is changed through copy, so each update
 * yields a new instance and leaves the old one untouched. Only isFilterEnable computes anything,
 * and it reads only the five filter sets.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.data.uimodel.DraftHeaderModel
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.data.uimodel.StockHeaderModel
import com.brirotec.app.domain.model.DraftTaskReport

/**
 * The defaults describe an empty form: no rows, nothing loading, forward button disabled,
 * save-as-draft enabled and both saved-draft counters at zero.
 */
data class StockReportFormState(
    val isLoading: Boolean = false,
    val isLoadingSaveAsDraft: Boolean = false,
    val items: List<SkuDetailUIModel> = emptyList(),
    val newItems: List<SkuDetailUIModel> = emptyList(),
    val draftHeader: DraftHeaderModel? = null,
    val stockHeader: StockHeaderModel = StockHeaderModel(),
    val isButtonForwardEnable: Boolean = false,
    val shiftId: Int? = null,
    val branchId: Int? = null,
    val hasEdited: Map<Int, SkuDetailUIModel> = emptyMap(),

    val sessionId: String? = null,

    val draftStock: DraftTaskReport? = null,
    val draftStockReportId: Int? = null,
    val selectedProductGroups: Set<DropDownValue>? = null,
    val selectedProductCategories: Set<DropDownValue>? = null,
    val selectedProductBrands: Set<DropDownValue>? = null,
    val selectedProductNames: Set<DropDownValue>? = null,
    val selectedSkuVariants: Set<DropDownValue>? = null,
    val currentSavedDraftSubmission: Int = 0,
    val currentSavedDraftTaskReport: Int = 0,

    val isHeaderExpanded: Boolean = false,

    val partnerId: Int? = null,
    val partnerAttendanceId: Int? = null,

    val isEnableSaveAsDraft: Boolean = true
){
    /**
     * Returns true when at least one of the five filter sets holds an element; null and empty sets
     * count the same, so only selectedSkuVariants = {x} gives true, while all null or empty gives
     * false.
     */
    fun isFilterEnable() = !selectedProductGroups.isNullOrEmpty() || !selectedProductCategories.isNullOrEmpty() ||
            !selectedProductBrands.isNullOrEmpty() || !selectedProductNames.isNullOrEmpty() || !selectedSkuVariants.isNullOrEmpty()
}
