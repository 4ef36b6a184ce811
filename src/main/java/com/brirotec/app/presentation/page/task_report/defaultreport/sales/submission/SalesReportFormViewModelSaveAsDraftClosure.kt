/*
 * Saves the sales report form as a draft by calling the view model's task report use case, and
 * runs as an Orbit intent body over SimpleSyntax. It formats the current time and the report date,
 * then splits the edited and new SKU items into update and insert lists by SKU name. After a
 * reducer step, it sends the upsert. On both success and failure it clears the draft loading flag
 * and posts a dialog effect.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import com.brirotec.app.core.common.Converts
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import java.util.Date
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Implements the suspend function type directly, so an instance can be passed wherever an Orbit
 * intent lambda is expected; now, model and notes are fixed when it is built.
 */
internal class SalesReportFormViewModelSaveAsDraftClosure(
    private val now: Date,
    private val model: SalesReportFormViewModel,
    private val notes: String,
) : suspend (SimpleSyntax<SalesReportState, SalesReportEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SalesReportState, SalesReportEffect>) {
        with(syntax) {
            // Formats now with POST_DATE_TIME. This value is lastDraftedAt, and it is also the
            // fallback for firstDraftedAt and startFillingAt when no draft header exists, so a
            // first save stamps all three with the same time.
            val lastDao = now.let {
                DateHelper.convertDateToString(
                    date = it,
                    targetPattern = DatePattern.POST_DATE_TIME,
                )
            }
            // Uses the stock header's forDate when it is non-null and falls back to now, in
            // SIMPLE_DATE form; the result becomes reportDate.
            val lastFor = now.let {
                DateHelper.convertDateToString(
                    date = state.stockHeader.forDate ?: it,
                    targetPattern = DatePattern.SIMPLE_DATE,
                )
            }
            // Items are matched only by skuName. For example, hasEdited {A, B} and newItems {A, C}
            // give insert [edited A, C] and update [B], so an edited copy replaces its raw new
            // item.
            val newItems = state.newItems
            // Edited items that are also new, followed by new items that were never edited
            val insert = state.hasEdited.values.filter { edited ->
                newItems.any { it.skuName == edited.skuName }
            }.plus(
                newItems.filterNot { newItem ->
                    state.hasEdited.values.any { it.skuName == newItem.skuName }
                }
            )
            // Edited items that are not part of the insert list
            val update = state.hasEdited.values.filterNot { edited ->
                insert.any { it.skuName == edited.skuName }
            }
            // Catches any exception from the reducer or the upsert and routes it to onFailure.
            runCatching {
                reduce(
                    reducer = SalesReportFormViewModelSaveAsDraftClosure1x1x1
                )
                // Reads state after the reduce above. The draft ids are null on a first save, and
                // nullable totals fall back to 0.0 and "". Supporting files are joined with
                // joinToString's default ", " separator, and they stay null when the list is null.
                model.taskReportUseCase.upsertDraftSalesTaskReport(
                    draftId = state.draftTaskReport?.id,
                    draftSalesReportId = state.draftTaskSalesReportId,
                    taskId = state.stockHeader.taskReportAssignmentId,
                    digitalFormId = state.stockHeader.reportAssignmentDigitalFormId,
                    shiftId = state.shiftId,
                    draftNotes = notes,
                    firstDraftedAt = state.draftHeader?.firstDraftedAt ?: lastDao,
                    lastDraftedAt = lastDao,
                    firstDraftedAtInMillis = state.draftHeader?.firstDraftedAtInMillis ?: now.time,
                    reportDate = lastFor,
                    workLocation = state.stockHeader.location,
                    schedule = state.stockHeader.schedule,
                    sessionId = state.sessionId,
                    formTitle = state.stockHeader.title,
                    startFillingAt = state.draftHeader?.startFillingAt ?: lastDao,
                    supportingDataReference = state.supportingReferenceCode,
                    supportingDataNotes = state?.supportingNotes,
                    supportingDataFiles = state.supportingFiles?.joinToString(
                        transform = SalesReportFormViewModelSaveAsDraftClosure1x1x2
                    ),
                    supportingDataFilesNotes = state.supportingFiles?.joinToString(
                        transform = SalesReportFormViewModelSaveAsDraftClosure1x1x3
                    ),
                    skuDetails = update,
                    newSkuDetails = insert,
                    totalPaid = state.totalPricePaid?.toDouble() ?: 0.0,
                    totalPaidNotes = state.totalPricePaidNotes ?: "",
                    branchId = state.branchId,
                    answerCustomQuestion = state.additionalQuestionsAnswers?.let {
                        // Converts the answers map to a JSON object and then to its string form;
                        // when there are no answers, an empty string is sent.
                        Converts.convertMapStringToJsonObject(it).toString()
                    } ?: ""
                )
            }.onSuccess {
                // Clears the flag on success, and the failure branch does the same, so the loading
                // state always ends.
                reduce {
                    state.copy(
                        isLoadingSaveAsDraft = false,
                    )
                }
                postSideEffect(SalesReportEffect.ShowSuccessSaveDraftDialog)
            }.onFailure { exception ->
                reduce {
                    state.copy(
                        isLoadingSaveAsDraft = false,
                    )
                }
                // Passes the task id and the caught exception to the error effect.
                postSideEffect(
                    SalesReportEffect.ShowErrorSaveAsDraft(
                        taskId = state.stockHeader.taskReportAssignmentId,
                        throwable = exception,
                    )
                )
            }
        }
    }
}
