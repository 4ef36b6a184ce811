/*
 * Implements a suspending Orbit intent body that checks one section's answers against the server.
 * Run with the container's SimpleSyntax, it reduces state, builds a request from the state's sale
 * header and the section's answers, and calls the view model's sales report use case. The outcome
 * takes one of three paths: a successful HTTP response, an unsuccessful one whose JSON error body
 * may mark duplicate answers, or a thrown exception. Each path reduces state once and then posts
 * exactly one side effect.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import com.google.gson.Gson
import com.brirotec.app.core.extension.data_type.isJSONValid
import com.brirotec.app.data.remote.model.task_report.ValidateTaskReportSubmissionBody
import com.brirotec.app.domain.model.TaskReportValidateError
import com.brirotec.dynamicforms.model.DynamicViewSectionModel
import com.brirotec.shared.commons.state.ResultState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Sends the answers of the current section to the remote validation endpoint
 * and reports the outcome through state reductions and side effects.
 */
internal class SalesReportAdditionalQuestionsViewModelValidateSectionToRemoteClosure(
    private val currentSection: DynamicViewSectionModel?,
    private val answers: Map<String, Any?>,
    private val viewModel: SalesReportAdditionalQuestionsViewModel,
) : suspend (SimpleSyntax<SalesReportAdditionalQuestionsState, SalesReportAdditionalQuestionsEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SalesReportAdditionalQuestionsState, SalesReportAdditionalQuestionsEffect>) {
        with(syntax) {
            // The reduce and the request share one runCatching, so an exception thrown from either
            // is handled by the failure branch below.
            val assessmentResult = runCatching {
                reduce(SalesReportAdditionalQuestionsViewModelValidateSectionToRemoteClosure1x1x1)

                // The body holds a single entry keyed by the current section's name, so only this
                // section's answers are sent.
                val body = ValidateTaskReportSubmissionBody(
                    reportAssignmentDigitalFormId = state.saleHeader.reportAssignmentDigitalFormId,
                    answerSection = mutableMapOf(Pair(currentSection?.sectionName.orEmpty(), answers)),
                )

                viewModel.salesReportUseCase.postValidateTaskReportSubmission(body)
            }

            if (assessmentResult.isSuccess) {
                val response = assessmentResult.getOrThrow()
                // A response can be returned yet have a non-2xx status; that case is handled here
                // rather than as a failure.
                if (!response.isSuccessful) {
                    reduce(SalesReportAdditionalQuestionsViewModelValidateSectionToRemoteClosure1x2x2)

                    val errorBodyString = response.errorBody()?.string()
                    // The error body is parsed only when it is present and valid JSON; otherwise
                    // responseParse stays null and the generic error path is taken.
                    val responseParse = if (errorBodyString != null && errorBodyString.isJSONValid()) {
                        try {
                            Gson().fromJson(
                                errorBodyString,
                                TaskReportValidateError::class.java
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }

                    // Only a 409 status whose parsed detail equals "DUPLICATE_ANSWER" shows the
                    // unique-answers dialog. A 409 with any other detail, or one with an unparsed
                    // body, falls through to the generic error.
                    if (response.code() == 409 && responseParse?.detail == "DUPLICATE_ANSWER") {
                        postSideEffect(
                            SalesReportAdditionalQuestionsEffect.ShowErrorUniqueAnswersDialog(
                                questions = viewModel.getUniqueAnswersTitle(
                                    section = currentSection,
                                    payload = responseParse.payload,
                                ),
                            )
                        )
                    } else {
                        // The generic error carries the status code and the error body, so the
                        // receiver can tell one failure from another.
                        postSideEffect(
                            SalesReportAdditionalQuestionsEffect.ShowError(
                                throwable = ResultState.Error(
                                    errorCode = response.code(),
                                    data = response.errorBody(),
                                ),
                            )
                        )
                    }
                } else {
                    reduce(SalesReportAdditionalQuestionsViewModelValidateSectionToRemoteClosure1x2x1)

                    postSideEffect(SalesReportAdditionalQuestionsEffect.SuccessRemoteValidate)
                }
            } else if (assessmentResult.isFailure) {
                // On failure the exception is wrapped in ResultState.Error, so the UI gets the
                // same ShowError effect as for an HTTP error.
                val error = assessmentResult.exceptionOrNull() ?: return
                reduce(SalesReportAdditionalQuestionsViewModelValidateSectionToRemoteClosure1x3x1)

                postSideEffect(
                    SalesReportAdditionalQuestionsEffect.ShowError(
                        throwable = ResultState.Error(exception = error),
                    )
                )
            }
        }
    }
}
