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
 * Orbit intent body that upserts the sales report draft from the current state. One `now` is
 * captured up front so every timestamp written in a single save agrees.
 */
internal class SalesReportAdditionalQuestionsViewModelSaveAsDraftClosure(
    private val now: Date,
    private val viewModel: SalesReportAdditionalQuestionsViewModel,
    private val answer: Map<String, Any>,
    private val notes: String,
) : suspend (SimpleSyntax<SalesReportAdditionalQuestionsState, SalesReportAdditionalQuestionsEffect>) -> Unit {
    override suspend fun invoke(
        syntax: SimpleSyntax<SalesReportAdditionalQuestionsState, SalesReportAdditionalQuestionsEffect>,
    ) {
        // This is sent as lastDraftUpdatedAt on every save, but as firstDraftedAt and
        // startFillingAt only when the draft has none yet, so those keep their first value across
        // repeated saves.
        val nowString = DateHelper.convertDateToString(
            date = now,
            pattern = DatePattern.POST_DATE_TIME,
        )

        // The report's own date wins. The save time is used only when the header has no forDate.
        val dateForCreateDraft: Date = with(syntax) {
            state.saleHeader.forDate ?: now
        }

        // forDate carries only the day, in SIMPLE_DATE form, unlike the full POST_DATE_TIME
        // timestamps.
        val dateForPut = with(syntax) {
            DateHelper.convertDateToString(
                date = dateForCreateDraft,
                pattern = DatePattern.SIMPLE_DATE,
            )
        }

        // Allocated items are sent as stock products, the rest as non-stock products
        val afterFilter: List<SkuDetailUIModel> = syntax.state.productSelected.filter {
            !it.isAllocated
        }

         // This is the complement of the list above, so each selected product lands in exactly one
         // of the two lists, split by isAllocated.
         val afterFilter2: List<SkuDetailUIModel> = syntax.state.productSelected.filter {
             it.isAllocated
        }

        // Any exception thrown by the upsert, or while building its arguments, is caught here and
        // turned into ShowErrorSaveAsDraft instead of escaping the intent.
        runCatching {
            // This reduce runs before the upsert, so the state has already changed even when the
            // call fails. The onSuccess or onFailure reduce follows it.
            syntax.reduce(SalesReportAdditionalQuestionsViewModelSaveAsDraftClosure1x1x1)

            with(syntax) {
                viewModel.salesReportUseCase.upsertDraftSalesTaskReport(
                    draftId = state.draft?.id,
                    draftTaskSalesReportId = state.draftTaskSalesReportId,
                    officeTaskReportAssignmentId = state.saleHeader.taskReportAssignmentId,
                    shiftId = state.shiftId,
                    officeDigitalFormId = state.saleHeader.reportAssignmentDigitalFormId,
                    notes = notes,
                    firstDraftedAt = state.draft?.firstDraftedAt
                        ?: nowString,
                    lastDraftUpdatedAt = nowString,
                    firstDraftedAtInMillis = state.draft?.firstDraftedAtInMillis
                        ?: now.time,
                    forDate = dateForPut,
                    workArea = state.saleHeader.location,
                    schedule = state.saleHeader.schedule,
                    sessionId = syntax.state.sessionId,
                    reportTitle = state.saleHeader.title,
                    startFillingAt = state.draft?.startFillingAt
                        ?: nowString,
                    supportingReferenceCode = state.summary?.supportingReferenceCode,
                    supportingNotes = state.summary?.supportingNotes,
                    supportingFiles = state.summary?.supportingFiles?.joinToString(
                        transform = SalesReportAdditionalQuestionsViewModelSaveAsDraftClosure1x1x3,
                    ),
                    supportingFileUrls = state.summary?.supportingFiles?.joinToString(
                        transform = SalesReportAdditionalQuestionsViewModelSaveAsDraftClosure1x1x2,
                    ),
                    stockProductItems = afterFilter2,
                    nonStockProductItems = afterFilter,
                    totalPricePaidNotes = state.summary?.totalPricePaidNotes ?: "",
                    totalPricePaid = state.summary?.totalPricePaid?.toDouble() ?: 0.0,
                    branchId = state.branchId,
                    formJsonAnswer = Converts.convertMapStringToJsonObject(
                        answer,
                    ).toString(),
                )
            }
        }.onSuccess {
            syntax.reduce(SalesReportAdditionalQuestionsViewModelSaveAsDraftClosure1x2x1)
            syntax.postSideEffect(
                SalesReportAdditionalQuestionsEffect.ShowSuccessSaveDraftDialog
            )
        }.onFailure {
            syntax.reduce(SalesReportAdditionalQuestionsViewModelSaveAsDraftClosure1x3x1)

            // The assignment id is read from state after the failure reduce above has run.
            syntax.postSideEffect(
                SalesReportAdditionalQuestionsEffect.ShowErrorSaveAsDraft(
                    officeTaskReportAssignmentId = syntax.state.saleHeader.taskReportAssignmentId,
                    error = it,
                )
            )
        }
    }
}
