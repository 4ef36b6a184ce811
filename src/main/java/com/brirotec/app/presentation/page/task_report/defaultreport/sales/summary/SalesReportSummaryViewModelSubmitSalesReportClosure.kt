/*
 * Submits the sales report summary as an Orbit intent body: it builds a SalesReportRequestBody
 * from the current SalesReportSummaryState, the captured location and the action timestamp, then
 * posts it through the view model's use case. Calls to state and reduce go through the
 * SimpleSyntax passed to invoke. Three state reductions bracket the call: one before the request,
 * one after a returned response, and one after a thrown error. A successful HTTP response posts
 * ShowSuccessSubmitReport, an unsuccessful one is passed to handleError with the view model, and
 * an exception posts ShowErrorDialog wrapping it.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import android.location.Location

import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.extension.data_type.handleError
import com.brirotec.app.core.extension.data_type.isNullOrDefault
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.task_report.SalesReportRequestBody

import java.util.Date

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SalesReportSummaryViewModelSubmitSalesReportClosure(
    private val location: Location,
    private val viewModel: SalesReportSummaryViewModel,
    private val actionTimeStamp: String
) : suspend (SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>) {
        with(syntax) {
            // The body is built once from the state at this point, so later state changes do not
            // reach it. A missing forDate or systemTime falls back to the current time. Branch,
            // partner and attendance ids of -1 are sent as null, so branchId -1 gives branchId =
            // null.
            val request = SalesReportRequestBody(
                reportAssignmentDigitalFormId = state.saleHeader.reportAssignmentDigitalFormId,
                reportDate = DateHelper.convertDateToString(
                    date = state.saleHeader.forDate ?: Date(),
                    targetPattern = DatePattern.SIMPLE_DATE
                ),
                referenceCode = state.supportingReferenceCode,
                notes = state.supportingNotes,
                supportingDocUrls = state.supportingFiles?.map(FileViewHolderV2Model::path).orEmpty(),
                startFillingAt = DateHelper.convertDateToString(
                    date = state.saleHeader.systemTime ?: Date(),
                    targetPattern = DatePattern.POST_DATE_TIME
                ),
                firstDraftedAt = state.draft?.firstDraftedAt,
                lastDraftedAt = state.draft?.lastDraftedAt,
                location = listOf(location.latitude, location.longitude), // user location
                sales = viewModel.generateSalesReportItems(product = state.productSelected), // submitted items
                branchId = state.branchId.takeIf { it != -1 },
                totalPrice = state.totalPrice,
                totalPricePaid = state.safeTotalPricePaid,
                totalPricePaidNotes = state.totalPricePaidNotes,
                partnerId = state.partnerId.takeIf { it != -1 },
                partnerAttendanceId = state.partnerAttendanceId.takeIf { it != -1 },
                entityType = if (state.partnerId.isNullOrDefault()) "branch" else "partner", // "branch" || "partner"
                actionTimestamp = actionTimeStamp,
                answerSchema = state.additionalQuestionsAnswers,
            )

            // runCatching wraps both the first reduction and the submission call, so an exception
            // from either ends in onFailure. sessionId is read from state after that reduction has
            // run.
            runCatching {
                reduce(SalesReportSummaryViewModelSubmitSalesReportClosure1x1x1)
                viewModel.salesReportSummaryUseCase.postSalesReportSubmission(
                    body = request,
                    sessionId = state.sessionId
                )
            }.onSuccess { apiResponse ->
                reduce(SalesReportSummaryViewModelSubmitSalesReportClosure1x2x1)
                // The response's isSuccessful flag chooses between the success effect and
                // handleError, which is given the view model.
                when {
                    apiResponse.isSuccessful -> postSideEffect(
                        sideEffect = SalesReportSummaryEffect.ShowSuccessSubmitReport
                    )

                    else -> apiResponse.handleError(viewModel)
                }
            }.onFailure { error ->
                reduce(SalesReportSummaryViewModelSubmitSalesReportClosure1x3x1)
                postSideEffect(
                    sideEffect = SalesReportSummaryEffect.ShowErrorDialog(
                        error = ResultState.Error(exception = error)
                    )
                )
            }
        }
    }
}
