/*
 * Saves the sales report's additional-question answers as a draft, run as a suspend step inside an
 * Orbit intent. It reads the current state, formats the save time and the report date, and splits
 * the selected products by whether they have an id. It then applies a reducer, calls the view
 * model's sales report use case to upsert the draft, and applies one of two reducers with a
 * matching success or error side effect. Any exception from the first reducer or the upsert call
 * lands in the failure branch.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.dynamicforms.extension.Converts
import java.util.Date
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Each instance captures one save request, so every timestamp in a single save comes from the same
 * `now`.
 */
internal class SalesReportAdditionalQuestionsViewModelSaveAsDraftClosure(
    private val now: Date,
    private val viewModel: SalesReportAdditionalQuestionsViewModel,
    private val answer: Map<String, Any?>,
    private val notes: String,
) : suspend (SimpleSyntax<SalesReportAdditionalQuestionsState, SalesReportAdditionalQuestionsEffect>) -> Unit {
    override suspend fun invoke(
        syntax: SimpleSyntax<SalesReportAdditionalQuestionsState, SalesReportAdditionalQuestionsEffect>,
    ) {
        // This string becomes lastDraftedAt, and it is the fallback for the first-drafted and
        // start-filling times when no draft exists yet.
        val nowString = DateHelper.convertDateToString(
            date = now,
            targetPattern = DatePattern.POST_DATE_TIME,
        )

        // The header's forDate wins if set, so a report for an earlier day keeps that day;
        // otherwise the save day is used.
        val dateForCreateDraft: Date = with(syntax) {
            state.saleHeader.forDate ?: now
        }

        // Only the day part is sent as reportDate, formatted with the SIMPLE_DATE pattern.
        val dateForPut = with(syntax) {
            DateHelper.convertDateToString(
                date = dateForCreateDraft,
                targetPattern = DatePattern.SIMPLE_DATE,
            )
        }

        // Registered SKUs (with an id) are sent as the draft's SKUs, new ones as its new SKUs
        val newSkus: List<SkuDetailUIModel> = syntax.state.productSelected.filter {
            it.id == null
        }

         // This is the complement of the list above, so each selected product lands in exactly one
         // of the two lists, split by id.
         val registeredSkus: List<SkuDetailUIModel> = syntax.state.productSelected.filter {
             it.id != null
        }

        // The first reducer runs inside runCatching, so a throw there also reaches onFailure.
        runCatching {
            syntax.reduce(SalesReportAdditionalQuestionsViewModelSaveAsDraftClosure1x1x1)

            // Supporting files are flattened into two joined strings through the two transforms
            // and stay null when the summary or its file list is null. A missing total paid
            // becomes 0.0 with empty notes. The answer map is sent as a JSON object string.
            with(syntax) {
                // Existing draft times are kept, so a resave only moves lastDraftedAt. With no
                // draft, firstDraftedAt, lastDraftedAt and startFillingAt all equal nowString, and
                // firstDraftedAtInMillis equals now.time.
                viewModel.salesReportUseCase.upsertDraftSalesTaskReport(
                    draftId = state.draft?.id,
                    draftSalesReportId = state.draftTaskSalesReportId,
                    taskId = state.saleHeader.taskReportAssignmentId,
                    shiftId = state.shiftId,
                    digitalFormId = state.saleHeader.reportAssignmentDigitalFormId,
                    draftNotes = notes,
                    firstDraftedAt = state.draft?.firstDraftedAt
                        ?: nowString,
                    lastDraftedAt = nowString,
                    firstDraftedAtInMillis = state.draft?.firstDraftedAtInMillis
                        ?: now.time,
                    reportDate = dateForPut,
                    workLocation = state.saleHeader.location,
                    schedule = state.saleHeader.schedule,
                    sessionId = syntax.state.sessionId,
                    formTitle = state.saleHeader.title,
                    startFillingAt = state.draft?.startFillingAt
                        ?: nowString,
                    supportingDataReference = state.summary?.supportingReferenceCode,
                    supportingDataNotes = state.summary?.supportingNotes,
                    supportingDataFilesNotes = state.summary?.supportingFiles?.joinToString(
                        transform = SalesReportAdditionalQuestionsViewModelSaveAsDraftClosure1x1x3,
                    ),
                    supportingDataFiles = state.summary?.supportingFiles?.joinToString(
                        transform = SalesReportAdditionalQuestionsViewModelSaveAsDraftClosure1x1x2,
                    ),
                    skuDetails = registeredSkus,
                    newSkuDetails = newSkus,
                    totalPaidNotes = state.summary?.totalPricePaidNotes ?: "",
                    totalPaid = state.summary?.totalPricePaid?.toDouble() ?: 0.0,
                    branchId = state.branchId,
                    answerCustomQuestion = Converts.convertMapStringToJsonObject(
                        answer,
                    ).toString(),
                )
            }
        }.onSuccess {
            // State is reduced before the dialog effect is posted, so collectors see the updated
            // state first.
            syntax.reduce(SalesReportAdditionalQuestionsViewModelSaveAsDraftClosure1x2x1)
            syntax.postSideEffect(
                SalesReportAdditionalQuestionsEffect.ShowSuccessSaveDraftDialog
            )
        }.onFailure {
            // The error effect reads taskId from the state left by this reducer and carries the
            // caught throwable.
            syntax.reduce(SalesReportAdditionalQuestionsViewModelSaveAsDraftClosure1x3x1)

            syntax.postSideEffect(
                SalesReportAdditionalQuestionsEffect.ShowErrorSaveAsDraft(
                    taskId = syntax.state.saleHeader.taskReportAssignmentId,
                    throwable = it,
                )
            )
        }
    }
}
