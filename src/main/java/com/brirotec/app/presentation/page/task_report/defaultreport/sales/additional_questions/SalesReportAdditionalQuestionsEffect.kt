/*
 * Defines the closed set of effects for the sales report additional-questions screen, each either
 * a data class carrying the values that effect needs or a payload-free object. Being sealed, any
 * exhaustive `when` over it must handle every variant, so adding one forces each such consumer to
 * be updated.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.data.uimodel.StockHeaderModel
import com.brirotec.app.domain.model.DraftTaskReport
import com.brirotec.shared.commons.state.ResultState
import java.util.Date

sealed interface SalesReportAdditionalQuestionsEffect {
    data class ShowError(
        val throwable: ResultState.Error
    ): SalesReportAdditionalQuestionsEffect

    /**
     * Most context fields here are nullable, but `stockHeader` is required and `skus` may be
     * empty.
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
        val isEnableSaveAsDraft: Boolean
    ): SalesReportAdditionalQuestionsEffect

    data class ShowErrorUniqueAnswersDialog(
        val questions: List<String>
    ): SalesReportAdditionalQuestionsEffect

    /**
     * Object variants carry no data, so every emission is the same instance and compares equal to
     * the previous one.
     */
    object SuccessRemoteValidate: SalesReportAdditionalQuestionsEffect

    data class NavigateToSaveAsDraft(
        val draft: DraftTaskReport?
    ): SalesReportAdditionalQuestionsEffect

    object ShowSuccessSaveDraftDialog: SalesReportAdditionalQuestionsEffect

    data class ShowDeleteDraftDialog(
        val taskId: Int,
        val draftId: Int
    ): SalesReportAdditionalQuestionsEffect

    data class ShowErrorSaveAsDraft(
        val taskId: Int,
        val throwable: Throwable
    ): SalesReportAdditionalQuestionsEffect

    /**
     * `availableSpace` is a Long while the two draft counts are Ints.
     */
    data class ShowShortMemoryDialog(
        val taskId: Int,
        val currentSavedDraftSubmission: Int,
        val currentSavedDraftTaskReport: Int,
        val availableSpace: Long
    ): SalesReportAdditionalQuestionsEffect

    object ShowSuccessDeleteDraftDialog: SalesReportAdditionalQuestionsEffect

    /**
     * Fully qualified because the imported `ResultState` names the shared commons type used by
     * `ShowError`, a different class from this one.
     */
    data class ShowErrorDialog(
        val error: com.brirotec.app.data.remote.model.ResultState.Error
    ): SalesReportAdditionalQuestionsEffect

    /**
     * Each map and the whole payload may be null independently.
     */
    data class RenderJsonSchema(
        val questionSchema: Map<String, Any?>?,
        val uiSchema: Map<String, Any?>?,
        val formAnswers: Map<String, Any?>?
    ): SalesReportAdditionalQuestionsEffect

    /**
     * Takes a mutable `ArrayList` rather than a read-only list.
     */
    data class Cancel(
        val reportDate: Date?,
        val latestProductSelected: ArrayList<SkuDetailUIModel>
    ): SalesReportAdditionalQuestionsEffect

    data class NavigateToTrainingMaterial(
        val trainingMaterial: String,
        val banner: String
    ): SalesReportAdditionalQuestionsEffect
}
