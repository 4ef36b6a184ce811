/*
 * Holds the state of the additional-questions step of a sales task report in an Orbit MVI
 * container and turns screen actions into intents on that container. Most public methods hand a
 * transformer closure to intent. setIntentData, fetchTaskDetailFromDraft, the draft-count lookups
 * and deleteDraft run their work inline, reducing state on success and, where shown, posting an
 * error-dialog side effect on failure. setIntentData has to run first, because it fills the state
 * and then starts loading the JSON schema questions. getUniqueAnswersTitle maps an answer payload
 * back to the titles of the matching form components.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import android.os.StatFs
import androidx.lifecycle.ViewModel
import com.brirotec.app.core.base.BaseUseCase
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.data.uimodel.StockHeaderModel
import com.brirotec.app.data.uimodel.SummaryUiModel
import com.brirotec.app.domain.model.DraftTaskReport
import com.brirotec.dynamicforms.extension.Converts
import com.brirotec.dynamicforms.model.DynamicViewSectionModel
import com.brirotec.dynamicforms.model.UiJsonSchemaModel
import java.util.Date
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class SalesReportAdditionalQuestionsViewModel constructor(
    val salesReportUseCase: SalesReportAdditionalQuestionsUseCase,
    private val baseUseCase: BaseUseCase,
) : ViewModel(), ContainerHost<SalesReportAdditionalQuestionsState, SalesReportAdditionalQuestionsEffect> {

    /**
     * Starts from a default SalesReportAdditionalQuestionsState; every reduce below replaces this
     * container's state, and getSummary reads it back.
     */
    override val container: Container<SalesReportAdditionalQuestionsState, SalesReportAdditionalQuestionsEffect> =
        container(SalesReportAdditionalQuestionsState())


    fun changeHeaderState() {
        intent(transformer = SalesReportAdditionalQuestionsViewModelChangeHeaderStateClosure())
    }


    fun setIntentData(
        draft: DraftTaskReport?,
        workLocation: String?,
        schedule: String?,
        productSelected: ArrayList<SkuDetailUIModel>,
        stockHeader: StockHeaderModel,
        branchId: Int,
        sessionId: String,
        shiftId: Int?,
        partnerId: Int?,
        partnerAttendanceId: Int?,
        isEnableSaveAsDraft: Boolean,
        jsonSchemaModel: UiJsonSchemaModel?,
        summary: SummaryUiModel?
    ) {
        intent {
            reduce(
                SalesReportAdditionalQuestionsViewModelSetIntentDataClosure1x1(
                    branchId,
                    stockHeader,
                    draft,
                    workLocation,
                    schedule,
                    shiftId,
                    partnerId,
                    partnerAttendanceId,
                    isEnableSaveAsDraft,
                    jsonSchemaModel,
                    productSelected,
                    sessionId,
                    summary
                )
            )

            // load json schema question template
            loadJsonSchemaQuestion()

        }
    }

    fun fetchTaskDetailFromDraft(draftId: Int) {
        intent {
            // runCatching catches any exception from the use case, so exactly one of the two
            // branches below acts: a reduce with the draft, or an error dialog.
            val result = runCatching { salesReportUseCase.getDraftSalesTaskReport(draftId) }

            if (result.isSuccess) {
                reduce(SalesReportAdditionalQuestionsViewModelFetchTaskDetailFromDraftClosure1x2x1(result.getOrThrow()))
            }

            result.exceptionOrNull()?.let {
                postSideEffect(
                    SalesReportAdditionalQuestionsEffect.ShowErrorDialog(
                        ResultState.Error(
                            exception = it
                        )
                    )
                )
            }
        }

    }


    private fun loadJsonSchemaQuestion() {
        intent(transformer = SalesReportAdditionalQuestionsViewModelLoadJsonSchemaQuestionClosure())
    }

    /**
     * The closure is given this view model as well as the section and answers, so it can call back
     * into its members.
     */
    fun validateSectionToRemote(currentSection: DynamicViewSectionModel?, answers: Map<String, Any?>) {
        intent(
            transformer = SalesReportAdditionalQuestionsViewModelValidateSectionToRemoteClosure(
                currentSection,
                answers,
                this
            )
        )
    }


    /**
     * Returns an empty list when the section or payload is null. For a flat payload
     * {"q1":"a","q2":"b"} it returns the titles of the views keyed q1 and q2. For a nested payload
     * {"g1":{"q1":"a"},"g2":{"q2":"b"}} it reads each group's inner keys and joins the titles
     * group by group.
     */
    internal fun getUniqueAnswersTitle(
        section: DynamicViewSectionModel?, payload: Map<String, Any?>?
    ): List<String> {

        if (payload == null || section == null)
            return emptyList()

        val payloadJson = Converts.convertMapStringToJsonObject(payload)
        // The shape is decided from the first entry alone and then applied to every entry.
        val hasNestedAnswer = payloadJson.entrySet().first().value.isJsonObject
        val result = mutableListOf<String>()

        if (hasNestedAnswer) {
            payloadJson.entrySet().forEach { entry ->
                val questionKeys = entry.value.asJsonObject.entrySet().map { it.key }
                result.addAll(getQuestionsTitle(section, questionKeys))
            }
        } else {
            val questionKeys = payloadJson.entrySet().map { it.key }
            result.addAll(getQuestionsTitle(section, questionKeys))
        }

        return result
    }


    /**
     * Titles come out in the order of section.dynamicViews, not the order of questionsKeys. Keys
     * with no matching view are dropped, and a null view list gives an empty result.
     */
    private fun getQuestionsTitle(
        section: DynamicViewSectionModel,
        questionsKeys: List<String>
    ): List<String> {
        return section.dynamicViews?.let { views ->
            views.filter {
                questionsKeys.contains(it.key)
            }.map {
                it.component.title
            }
        } ?: emptyList()


    }


    fun forwardAction() {
        intent(transformer = SalesReportAdditionalQuestionsViewModelForwardActionClosure())
    }

    fun setLatestProductSelected(productSelected: ArrayList<SkuDetailUIModel>) {
        intent(transformer = SalesReportAdditionalQuestionsViewModelSetLatestProductSelectedClosure(productSelected))
    }

    fun updateReportDate(reportDate: Date) {
        intent(transformer = SalesReportAdditionalQuestionsViewModelUpdateReportDateClosure(reportDate))
    }


    fun cancel() {
        intent(transformer = SalesReportAdditionalQuestionsViewModelCancelClosure())
    }


    /**
     * The default argument runs StatFs on dirPath at call time; a caller can pass availableSpace
     * directly to skip the filesystem query.
     */
    fun navigateToSaveAsDraft(
        dirPath: String,
        availableSpace: Long = megabytesAvailable(dirPath)
    ) {
        intent(transformer = SalesReportAdditionalQuestionsViewModelNavigateToSaveAsDraftClosure(availableSpace))
    }

    /**
     * For example, a block size of 4096 bytes and 262144 free blocks give 1073741824 bytes, which
     * is 1024 MB. The division truncates, so anything under 1 MB counts as 0.
     */
    private fun megabytesAvailable(dirPath: String): Long {
        val stat = StatFs(dirPath)
        val bytesAvailable = stat.blockSizeLong * stat.availableBlocksLong
        return bytesAvailable / (1024 * 1024)
    }


    /**
     * The two counts are fetched in two separate intents. A failed lookup is ignored and leaves
     * its part of the state unchanged.
     */
    fun getCurrentSavedDraft() {
        getCurrentSavedDraftSubmission()
        getCurrentSavedDraftTaskReport()
    }

    private fun getCurrentSavedDraftSubmission() {
        intent {
            val result = runCatching{ salesReportUseCase.getTotalDraftSavedSubmission() }

            if (result.isSuccess) {
                reduce(SalesReportAdditionalQuestionsViewModelGetCurrentSavedDraftSubmissionClosure1x3x1(result.getOrThrow()))
            }
        }
    }

    private fun getCurrentSavedDraftTaskReport() {
        intent {
            val result = runCatching{ salesReportUseCase.getTotalDraftSavedTaskReport() }

            if (result.isSuccess) {
                reduce(SalesReportAdditionalQuestionsViewModelGetCurrentSavedDraftTaskReportClosure1x3x1(result.getOrThrow()))
            }
        }
    }

    /**
     * Read from baseUseCase on every access rather than stored here.
     */
    val account: Account
        get() = baseUseCase.account



    /**
     * The view model itself is passed to the closure along with the time, answers and notes.
     */
    fun saveAsDraft(notes: String,now: Date, answer: Map<String, Any?>) {
        intent(transformer = SalesReportAdditionalQuestionsViewModelSaveAsDraftClosure(now, this, answer, notes))
    }

    fun setSummary(summary: SummaryUiModel) {
        intent(transformer = SalesReportAdditionalQuestionsViewModelSetSummaryClosure(summary))
    }

    /**
     * Returns the summary in the current state snapshot without starting an intent.
     */
    fun getSummary() = container.stateFlow.value.summary

    fun deleteAction() {
        intent(transformer = SalesReportAdditionalQuestionsViewModelDeleteActionClosure())
    }

    /**
     * The first reduce runs inside runCatching before the delete call. The draft id falls back to
     * 0 when the state has no draft. A success applies a second reduce and shows the success
     * dialog. Any exception, including one from the first reduce, applies a third reduce and shows
     * the error dialog.
     */
    fun deleteDraft(){
        intent{
            val deleteDraft = runCatching {
                reduce(SalesReportAdditionalQuestionsViewModelDeleteDraftClosure1x1x1)
                salesReportUseCase.deleteDraftSalesTaskReport(state.draft?.id?:0)
            }

            if (deleteDraft.isSuccess) {
                reduce(SalesReportAdditionalQuestionsViewModelDeleteDraftClosure1x2x1)
                postSideEffect(SalesReportAdditionalQuestionsEffect.ShowSuccessDeleteDraftDialog)
            } else {
                deleteDraft.exceptionOrNull()?.let {
                    reduce(SalesReportAdditionalQuestionsViewModelDeleteDraftClosure1x3x1)
                    postSideEffect(
                        SalesReportAdditionalQuestionsEffect.ShowErrorDialog(
                            ResultState.Error(
                                exception = it
                            )
                        )
                    )
                }

            }


        }
    }

    fun trainingMaterialAction() {
        intent(transformer = SalesReportAdditionalQuestionsViewModelTrainingMaterialActionClosure())
    }

}
