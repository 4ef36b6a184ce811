/*
 * Saves the stock report summary as a draft through the view model's use case and reports the
 * outcome as side effects. It formats the current time and the report date, and splits the
 * selected products by whether they have an id. It then applies one reducer before the upsert and
 * a different reducer after success or after failure. Timestamps that an existing draft already
 * holds are kept, so saving again only moves the last-drafted time forward.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import java.util.Date

internal class StockReportSummaryViewModelSaveAsDraftClosure(
    private val now: Date,
    private val viewModel: StockReportSummaryViewModel,
    private val notes: String
) : suspend (SimpleSyntax<StockReportSummaryState, StockReportSummaryEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<StockReportSummaryState, StockReportSummaryEffect>) {
        with(syntax) {
            // This one formatted time fills lastDraftedAt. It also fills firstDraftedAt and
            // startFillingAt whenever the state has no draft yet.
            val nowAsString = DateHelper.convertDateToString(now, DatePattern.POST_DATE_TIME)
            // The header's forDate is used when present; otherwise today's date from now is used.
            val reportDate = DateHelper.convertDateToString(state.stockHeader.forDate ?: now, DatePattern.SIMPLE_DATE)
            // Products with a null id go to the use case as newSkuDetails, and those with an id go
            // as skuDetails.
            val idSkusAvailable = state.productSelected.filter { it.id == null }
            val skusAvailable = state.productSelected.filter { it.id != null }

            // An exception from either the first reduce or the upsert ends up in onFailure.
            runCatching {
                reduce(StockReportSummaryViewModelSaveAsDraftClosure1x1x1)
                // On a first save, draft is null. Then firstDraftedAt and lastDraftedAt are the
                // same string, and firstDraftedAtInMillis is now.time.
                viewModel.stockReportSummaryUseCase.upsertDraftStockTaskReport(
                    draftId = state.draft?.id,
                    draftStockReportId = state.draftStockReportId,
                    taskId = state.stockHeader.taskReportAssignmentId,
                    shiftId = state.shiftId,
                    digitalFormId = state.stockHeader.reportAssignmentDigitalFormId,
                    draftNotes = notes,
                    firstDraftedAt = state.draft?.firstDraftedAt ?: nowAsString,
                    lastDraftedAt = nowAsString,
                    firstDraftedAtInMillis = state.draft?.firstDraftedAtInMillis ?: now.time,
                    reportDate = reportDate,
                    workLocation = state.stockHeader.location,
                    schedule = state.stockHeader.schedule,
                    sessionId = state.sessionId,
                    formTitle = state.stockHeader.title,
                    startFillingAt = state.draft?.startFillingAt ?: nowAsString,
                    supportingDataReference = state.supportingReferenceCode,
                    supportingDataNotes = state.supportingNotes,
                    supportingDataFilesNotes = state.supportingFiles?.joinToString(transform = StockReportSummaryViewModelSaveAsDraftClosure1x1x3),
                    supportingDataFiles = state.supportingFiles?.joinToString(transform = StockReportSummaryViewModelSaveAsDraftClosure1x1x2),
                    skuDetails = skusAvailable,
                    newSkuDetails = idSkusAvailable,
                    branchId = state.branchId
                )
            }.onSuccess {
                reduce(StockReportSummaryViewModelSaveAsDraftClosure1x2x1)
                postSideEffect(StockReportSummaryEffect.ShowSuccessSaveDraftDialog)
            }.onFailure {
                // The failure effect reads the task id from state after this reducer has run.
                reduce(StockReportSummaryViewModelSaveAsDraftClosure1x3x1)
                postSideEffect(
                    StockReportSummaryEffect.ShowErrorSaveAsDraft(
                        taskId = state.stockHeader.taskReportAssignmentId,
                        throwable = it
                    )
                )
            }
        }
    }
}
