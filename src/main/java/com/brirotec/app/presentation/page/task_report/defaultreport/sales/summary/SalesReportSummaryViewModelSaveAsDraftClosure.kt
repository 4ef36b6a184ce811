/*
 * Persists the sales report held in Orbit state as a draft through the view model's use case, then
 * updates state and posts a success or error side effect. The steps run in a fixed order: format
 * timestamps from the captured now, split the selected products, apply a reducer, call the upsert
 * inside runCatching, then apply a separate reducer for each outcome. First-drafted and
 * start-filling values already on an existing draft are kept; otherwise the current time fills
 * them.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import com.brirotec.app.core.common.Converts
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import java.util.Date
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Saves the current sales report as a draft and reports the outcome as a side effect.
 */
internal class SalesReportSummaryViewModelSaveAsDraftClosure(
    private val now: Date,
    private val viewModel: SalesReportSummaryViewModel,
    private val notes: String
) : suspend (SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>) {
        with(syntax) {
            // One formatted timestamp serves as lastDraftedAt and as the fallback for
            // firstDraftedAt and startFillingAt, so a brand-new draft gets the same value in all
            // three.
            val draftedAt = DateHelper.convertDateToString(now, DatePattern.POST_DATE_TIME)
            // Falls back to now when the header has no date, so reportDate is always a formatted
            // string.
            val forDate = state.saleHeader.run {
                DateHelper.convertDateToString(
                    this.forDate ?: now,
                    DatePattern.SIMPLE_DATE
                )
            }

            // Products with a null id go to newSkuDetails and the rest to skuDetails; each
            // selected product lands in exactly one list.
            val availableProduct = state.productSelected.filter { it.id == null }
            val allocatedProduct = state.productSelected.filter { it.id != null }

            // Both the reduce and the upsert sit inside runCatching, so an exception from either
            // ends in the failure branch instead of propagating.
            val result = kotlin.runCatching {
                // Because this reducer runs first, every state read in the upsert arguments sees
                // its result. A null supportingFiles leaves both file fields null; otherwise each
                // file is mapped by its transform and joined with ", ". Missing custom answers and
                // paid notes become empty strings.
                reduce(SalesReportSummaryViewModelSaveAsDraftClosure1x1x1)

                // upsert draft
                viewModel.salesReportSummaryUseCase.upsertDraftSalesTaskReport(
                    draftId = state.draft?.id,
                    draftSalesReportId = state.draftTaskSalesReportId,
                    taskId = state.saleHeader.taskReportAssignmentId,
                    shiftId = state.shiftId,
                    digitalFormId = state.saleHeader.reportAssignmentDigitalFormId,
                    draftNotes = notes,
                    firstDraftedAt = state.draft?.firstDraftedAt ?: draftedAt,
                    lastDraftedAt = draftedAt,
                    firstDraftedAtInMillis = state.draft?.firstDraftedAtInMillis ?: now.time,
                    reportDate = forDate,
                    workLocation = state.saleHeader.location,
                    schedule = state.saleHeader.schedule,
                    sessionId = state.sessionId,
                    formTitle = state.saleHeader.title,
                    startFillingAt = state.draft?.startFillingAt ?: draftedAt,
                    supportingDataReference = state.supportingReferenceCode,
                    supportingDataNotes = state.supportingNotes,
                    supportingDataFilesNotes = state.supportingFiles?.joinToString(transform = SalesReportSummaryViewModelSaveAsDraftClosure1x1x3),
                    supportingDataFiles = state.supportingFiles?.joinToString(transform = SalesReportSummaryViewModelSaveAsDraftClosure1x1x2),
                    skuDetails = allocatedProduct,
                    newSkuDetails = availableProduct,
                    totalPaidNotes = state.totalPricePaidNotes ?: "",
                    totalPaid = state.safeTotalPricePaid.toDouble(),
                    branchId = state.branchId,
                    answerCustomQuestion = state.additionalQuestionsAnswers
                        ?.let { Converts.convertMapStringToJsonObject(it).toString() }
                        ?: ""
                )
            }

            // The state update is applied before the success dialog effect is posted.
            result.onSuccess {
                reduce(SalesReportSummaryViewModelSaveAsDraftClosure1x2x1)
                postSideEffect(SalesReportSummaryEffect.ShowSuccessSaveDraftDialog)
            }.onFailure {
                // The error effect carries the task assignment id and the caught Throwable itself.
                reduce(SalesReportSummaryViewModelSaveAsDraftClosure1x3x1)
                postSideEffect(
                    SalesReportSummaryEffect.ShowErrorSaveAsDraft(
                        state.saleHeader.taskReportAssignmentId,
                        it
                    )
                )
            }
        }
    }
}
