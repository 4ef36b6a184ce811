/*
 * Builds a stock report submission body from the current summary state, the given location and the
 * view model's item conversion, then posts it through the view model's use case. Loading is
 * switched on just before the network call and switched off again in both the success and failure
 * branches. Outcomes reach the screen only as side effects: a success effect for a successful
 * response, an error dialog with the HTTP code and error body for an unsuccessful one, or an error
 * dialog with the thrown exception.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import android.location.Location
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.extension.data_type.isNullOrDefault
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.task_report.StockReportSubmissionBody
import java.util.Date
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class StockReportSummaryViewModelSubmitStockReportClosure(
    private val location: Location,
    private val model: StockReportSummaryViewModel,
) : suspend (SimpleSyntax<StockReportSummaryState, StockReportSummaryEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<StockReportSummaryState, StockReportSummaryEffect>) {
        with(syntax) {
            val taskReportAssignmentId = state.stockHeader.taskReportAssignmentId
            // A missing report date falls back to the current time at submission, formatted with
            // the simple date pattern; the start time below falls back the same way but uses the
            // post date-time pattern.
            val forDate: String = DateHelper.convertDateToString(state.stockHeader.forDate ?: Date(), DatePattern.SIMPLE_DATE)
            val supportingReferenceCode = state.supportingReferenceCode
            val supportingNotes = state.supportingNotes
            // Only each file's path is sent; null supporting files become an empty list rather
            // than null.
            val supportingFiles: List<String> = state.supportingFiles?.map { it.path } ?: emptyList()
            val locationCoordinates: List<Double> = listOf(location.latitude, location.longitude)
            val systemTime: String = DateHelper.convertDateToString(state.stockHeader.systemTime ?: Date(), DatePattern.POST_DATE_TIME)
            val firstDraftedAt = state.draft?.firstDraftedAt
            val lastDraftedAt = state.draft?.lastDraftedAt
            val productSelected = model.generateStockReportItems(state.productSelected)
            // An id of -1 is sent as null
            val branchId = state.branchId?.takeIf { it != -1 }
            val partnerId = state.partnerId?.takeIf { it != -1 }
            val partnerAttendanceId = state.partnerAttendanceId?.takeIf { it != -1 }
            // The entity type is decided from the raw partner id: when isNullOrDefault(-1) holds
            // for it the report is posted as "branch", otherwise as "partner".
            val postType = if (state.partnerId.isNullOrDefault(-1)) "branch" else "partner"

            val body = StockReportSubmissionBody(
                taskReportAssignmentId,
                forDate,
                supportingReferenceCode,
                supportingNotes,
                supportingDocUrls = supportingFiles,
                location = locationCoordinates,
                startFillingAt = systemTime,
                firstDraftedAt = firstDraftedAt,
                lastDraftedAt = lastDraftedAt,
                stocks = productSelected,
                branchId = branchId,
                partnerId = partnerId,
                partnerAttendanceId = partnerAttendanceId,
                entityType = postType,
            )

            runCatching {
                // The loading reduce sits inside runCatching, so a throw from it or from the post
                // below is handled by onFailure, which resets loading.
                reduce { state.copy(isLoadingGeneral = true) }
                model.stockReportSummaryUseCase.postStockReportSubmission(body, state.sessionId)
            }.onSuccess { response ->
                reduce { state.copy(isLoadingGeneral = false) }
                if (response.isSuccessful) {
                    postSideEffect(StockReportSummaryEffect.ShowSuccessSubmitReport)
                } else {
                    // An unsuccessful HTTP response is not an exception, so its status code and
                    // error body are wrapped into an error result here, not in onFailure.
                    postSideEffect(StockReportSummaryEffect.ShowErrorDialog(ResultState.Error(errorCode = response.code(), data = response.errorBody())))
                }
            }.onFailure { throwable ->
                reduce { state.copy(isLoadingGeneral = false) }
                postSideEffect(StockReportSummaryEffect.ShowErrorDialog(ResultState.Error(exception = throwable)))
            }
        }
    }
}
