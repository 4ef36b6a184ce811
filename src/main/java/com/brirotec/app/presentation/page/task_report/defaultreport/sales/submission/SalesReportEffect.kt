/*
 * Defines the closed set of one-off outcomes the sales report submission screen can be told to act
 * on: error reports, dialogs, navigation forward or to draft saving, and opening the product
 * filter. Because the interface is sealed, a when over it can be exhaustive, so adding a case
 * makes every such handler cover it.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.task_report.TaskReportAssignmentDetail
import com.brirotec.app.data.uimodel.DraftHeaderModel
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.data.uimodel.StockHeaderModel
import com.brirotec.app.domain.model.DraftTaskReport

sealed interface SalesReportEffect {

    data class ShowError(
        val throwable: Throwable,
    ) : SalesReportEffect

    data class ShowErrorSalesReportDetail(
        val resultError: ResultState.Error
    ) : SalesReportEffect

    data class ShowProductDetailDialog(
        val skuDetailModel: SkuDetailUIModel
    ) : SalesReportEffect

    data class ShowNewProductsExistDialog(
        val existSkus: List<SkuDetailUIModel>
    ) : SalesReportEffect

    /**
     * Bundles everything the next step receives in one value; skus, stockHeader and
     * isEnableSaveAsDraft are always present, while the ids, session, draft, detail and answers
     * are nullable and receivers must allow for their absence.
     */
    data class Forward(
        val skus: Collection<SkuDetailUIModel>,
        val branchId: Int?,
        val stockHeader: StockHeaderModel,
        val sessionId: String?,
        val shiftId: Int?,
        val draftTaskReport: DraftTaskReport?,
        val partnerId: Int?,
        val partnerAttendanceId: Int?,
        val isEnableSaveAsDraft: Boolean,
        val taskReportDetail: TaskReportAssignmentDetail?,
        val additionalQuestionsAnswers: Map<String, Any>?,
    ) : SalesReportEffect

    data class NavigateToSaveAsDraft(
        val draftHeader: DraftHeaderModel?
    ) : SalesReportEffect

    /**
     * Carries no payload, so one shared object stands for every occurrence, as with
     * ShowSuccessDeleteDraftDialog.
     */
    object ShowSuccessSaveDraftDialog : SalesReportEffect

    data class ShowErrorSaveAsDraft(
        val taskId: Int,
        val throwable: Throwable
    ) : SalesReportEffect

    data class ShowShortMemoryDialog(
        val taskId: Int,
        val currentSavedDraftSubmission: Int,
        val currentSavedDraftTaskReport: Int,
        val availableSpace: Long
    ) : SalesReportEffect

    object ShowSuccessDeleteDraftDialog : SalesReportEffect

    /**
     * Each selection defaults to null, which stays distinct from an empty set, so OpenFilter()
     * passes no preselection at all.
     */
    data class OpenFilter(
        val selectedProductGroups: Set<DropDownValue>? = null,
        val selectedProductCategories: Set<DropDownValue>? = null,
        val selectedProductBrands: Set<DropDownValue>? = null,
        val selectedProductNames: Set<DropDownValue>? = null,
        val selectedSkuVariants: Set<DropDownValue>? = null,
    ) : SalesReportEffect

    data class ShowDialogLeaveConfirmation(
        val isEnableSaveAsDraft: Boolean
    ) : SalesReportEffect
}
