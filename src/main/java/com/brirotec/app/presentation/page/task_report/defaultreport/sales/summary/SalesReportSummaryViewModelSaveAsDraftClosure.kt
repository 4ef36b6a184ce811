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

    /**
     * Runs inside an Orbit intent. Any exception from the upsert is caught by runCatching, so the
     * caller always gets exactly one outcome effect, success dialog or save error.
     */
    override suspend fun invoke(syntax: SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>) {
        with(syntax) {
            // Both timestamps come from the single injected now, so draftedAt, firstDraftedAt and
            // startFillingAt match on a first save.
            val draftedAt = DateHelper.convertDateToString(now, DatePattern.POST_DATE_TIME)
            // A header with no forDate falls back to today's date, formatted without a time part.
            val forDate = state.saleHeader.run {
                DateHelper.convertDateToString(
                    this.forDate ?: now,
                    DatePattern.SIMPLE_DATE
                )
            }

            // Selected products are split by isAllocated into two disjoint lists, and each product
            // goes to exactly one of the two upsert arguments.
            val availableProduct = state.productSelected.filter { !it.isAllocated }
            val allocatedProduct = state.productSelected.filter { it.isAllocated }

            // The first reduce runs inside the try block, so a failure there is reported the same
            // way as a failed upsert.
            val result = kotlin.runCatching {
                reduce(SalesReportSummaryViewModelSaveAsDraftClosure1x1x1)

                // upsert draft
                viewModel.salesReportSummaryUseCase.upsertDraftSalesTaskReport(
                    id = state.draft?.id,
                    draftSubmissionId = state.draftTaskSalesReportId,
                    taskReportAssignmentId = state.saleHeader.taskReportAssignmentId,
                    shiftId = state.shiftId,
                    digitalFormId = state.saleHeader.reportAssignmentDigitalFormId,
                    notes = notes,
                    firstDraftedAt = state.draft?.firstDraftedAt ?: draftedAt,
                    draftedAt = draftedAt,
                    draftedAtInMillis = state.draft?.firstDraftedAtInMillis ?: now.time,
                    forDate = forDate,
                    location = state.saleHeader.location,
                    schedule = state.saleHeader.schedule,
                    sessionId = state.sessionId,
                    title = state.saleHeader.title,
                    startFillingAt = state.draft?.startFillingAt ?: draftedAt,
                    productRef = state.supportingReferenceCode,
                    notesRef = state.supportingNotes,
                    filesCodeRef = state.supportingFiles?.joinToString(transform = SalesReportSummaryViewModelSaveAsDraftClosure1x1x3),
                    filesPathRef = state.supportingFiles?.joinToString(transform = SalesReportSummaryViewModelSaveAsDraftClosure1x1x2),
                    allocatedProduct = allocatedProduct,
                    availableProduct = availableProduct,
                    totalPricePaidNotes = state.totalPricePaidNotes ?: "",
                    totalPricePaid = state.safeTotalPricePaid,
                    branchId = state.branchId,
                    additionalQuestionsAnswer = state.additionalQuestionsAnswers
                        ?.let { Converts.convertMapStringToJsonObject(it).toString() }
                        ?: ""
                )
            }

            // The second reduce always runs on success, and the third always runs on failure. Each
            // runs before its effect is posted, so state is updated when the dialog appears.
            result.onSuccess {
                reduce(SalesReportSummaryViewModelSaveAsDraftClosure1x2x1)
                postSideEffect(SalesReportSummaryEffect.ShowSuccessSaveDraftDialog)
            }.onFailure {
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
