/*
 * Saves the stock report form as a draft inside an Orbit intent and reports the outcome to the UI.
 * It first works out the timestamps and splits the edited and new SKU entries into two lists. It
 * then runs one upsert call on the task report use case. The state reducer and side effect that
 * follow depend on whether that call threw.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import java.util.Date
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class StockReportFormViewModelSaveAsDraftClosure(
    private val now: Date,
    private val model: StockReportFormViewModel,
    private val notes: String,
) : suspend (SimpleSyntax<StockReportFormState, StockReportFormEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<StockReportFormState, StockReportFormEffect>) {
        with(syntax) {
            // postTime is formatted from the injected now, so every timestamp in this save uses
            // the same instant.
            val postTime = DateHelper.convertDateToString(now, DatePattern.POST_DATE_TIME)
            val postStockDate =
                DateHelper.convertDateToString(state.stockHeader.forDate ?: now, DatePattern.SIMPLE_DATE)

            val newItemSkuNames = state.newItems.map { it.skuName }

            // Edited entries whose SKU is also among the new items replace those new items
            val hasEditedExistingSku = state.hasEdited
                .filter { entry -> newItemSkuNames.contains(entry.value.skuName) }
                .map { it.value }

            // Example: new items A and B, edited entries B′ and C. The edited list holds B′, and
            // this list keeps only A.
            val newItemWithoutHasEditedExistingSku = state.newItems
                .filter { !hasEditedExistingSku.map { sku -> sku.skuName }.contains(it.skuName) }

            // For that example the payload is [B′, A], so an edited version wins over the new item
            // with the same SKU name.
            val stockMovementPayload = hasEditedExistingSku + newItemWithoutHasEditedExistingSku

            val skuNamesToRemove = stockMovementPayload.map { it.skuName }

            // Edited entries not covered by the movement payload
            val previousSkuIdentifier = state.hasEdited.filter {
                !skuNamesToRemove.contains(it.value.skuName)
            }.values.toList()

            // The state fields read inside are taken when this runs, which is after the first
            // reduce below, not when the lists above were built.
            suspend fun runDraftTransaction() {
                model.taskReportUseCase.upsertDraftStockTaskReport(
                    draftId = state.draftStock?.id,
                    draftStockReportId = state.draftStockReportId,

                    taskId = state.stockHeader.taskReportAssignmentId,
                    shiftId = state.shiftId,
                    digitalFormId = state.stockHeader.reportAssignmentDigitalFormId,

                    draftNotes = notes,
                    firstDraftedAt = state.draftHeader?.firstDraftedAt ?: postTime,
                    lastDraftedAt = postTime,
                    firstDraftedAtInMillis = state.draftHeader?.firstDraftedAtInMillis
                        ?: now.time,

                    reportDate = postStockDate,

                    workLocation = state.stockHeader.location,
                    schedule = state.stockHeader.schedule,
                    sessionId = state.sessionId,
                    formTitle = state.stockHeader.title,
                    startFillingAt = state.draftHeader?.startFillingAt ?: postTime,
                    supportingDataReference = null,
                    supportingDataNotes = null,
                    supportingDataFilesNotes = null,
                    supportingDataFiles = null,

                    skuDetails = previousSkuIdentifier,
                    newSkuDetails = stockMovementPayload,
                    branchId = state.branchId
                )
            }

            // Any throw from the first reducer or the upsert goes to onFailure, so the success
            // dialog is posted only after the upsert returns.
            runCatching {
                reduce(StockReportFormViewModelSaveAsDraftClosure1x1x1)
                runDraftTransaction()
            }.onSuccess {
                reduce(StockReportFormViewModelSaveAsDraftClosure1x2x1)

                postSideEffect(StockReportFormEffect.ShowSuccessSaveDraftDialog)
            }.onFailure { error ->
                reduce(StockReportFormViewModelSaveAsDraftClosure1x3x1)

                // The taskId is read from state after the failure reducer has run.
                postSideEffect(
                    StockReportFormEffect.ShowErrorSaveAsDraft(
                        taskId = state.stockHeader.taskReportAssignmentId,
                        throwable = error
                    )
                )
            }
        }
    }
}
