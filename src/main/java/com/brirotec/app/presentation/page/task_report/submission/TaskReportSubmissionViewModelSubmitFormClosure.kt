/*
 * Builds a task report submission from the current form state and a device location, sends it, and
 * reports the outcome through state reductions and side effects. As an Orbit intent body, it first
 * applies a reduction, then collects answers per section: real answers for sections in the visited
 * stack and generated skipped answers for the rest. It adds a skipped-section entry, assembles the
 * request body and posts it through the view model's use case. A 400 response, any other
 * unsuccessful response, a success and a thrown exception each lead to their own reduction and
 * effect, and only success removes the stored draft.
 */
package com.brirotec.app.presentation.page.task_report.submission

import android.location.Location

import androidx.compose.runtime.toMutableStateMap

import com.brirotec.app.core.common.dynamic_view.mapper.SkippedAnswerMapper
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.extension.data_type.isNullOrDefault
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.task_report.TaskReportSubmissionBody

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Holds the caller's location and the view model whose helpers and use case it calls; its type is
 * a suspend function over SimpleSyntax, so it can be passed where an intent body is expected.
 */
internal class TaskReportSubmissionViewModelSubmitFormClosure(
    private val location: Location,
    private val viewModel: TaskReportSubmissionViewModel
) : suspend (SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) {
        with(syntax) {
            // Body building and the network call both sit inside this block, so an exception from
            // either ends up in onFailure rather than escaping the intent.
            runCatching {
                reduce(TaskReportSubmissionViewModelSubmitFormClosure1x1x1)

                // Keys are section names, so if two sections share a name, only the later one's
                // answers stay in the map.
                val answers = state.sectionsState.mapIndexed { index, section ->
                    val answersByPage = if (state.stackSection.contains(index)) {
                        viewModel.getAnswersPage(section)
                    } else {
                        SkippedAnswerMapper.generateAnswersSkippedPage(section)
                    }

                    section.sectionName to answersByPage
                }.toMutableStateMap()

                // generate answer skipped section
                val skippedSection = SkippedAnswerMapper.generateSkippedSection(
                    state.sectionsState,
                    state.stackSection
                )

                // This fixed key sits beside section-name keys, so a section whose name equals it
                // would have its answers replaced here.
                answers.set("skipped_answers", skippedSection)

                // Order is latitude, then longitude.
                val coordinats = listOf(location.latitude, location.longitude)

                // A shiftId or partnerAttendanceId of -1 is sent as null, a missing report date
                // falls back to systemTime, and a missing detail sends a form id of 0. Without a
                // draft, startFillingAt is the formatted systemTime and both drafted timestamps
                // are null.
                val body = TaskReportSubmissionBody(
                    answerSchema = answers,
                    shiftId = state.shiftId.takeIf { it != -1 },
                    reportDate = DateHelper.convertDateToString(
                        state.reportDate ?: state.systemTime,
                        DatePattern.SIMPLE_DATE
                    ),
                    reportAssignmentsDigitalFormId = state.taskReportDetail?.id ?: 0,
                    entity = if (state.partnerId.isNullOrDefault(-1)) "branch" else "partner",
                    location = coordinats,
                    sessionId = state.sessionId,
                    // a missing partner id or one of -1 falls back to the branch id
                    entityId = if (state.partnerId.isNullOrDefault(-1)) state.branchId else state.partnerId,
                    startFillingAt = state.draft?.startFillingAt ?: DateHelper.convertDateToString(
                        state.systemTime,
                        DatePattern.POST_DATE_TIME
                    ),
                    lastDraftedAt = state.draft?.lastDraftedAt,
                    firstDraftedAt = state.draft?.firstDraftedAt,
                    partnerAttendanceId = state.partnerAttendanceId.takeIf { it != -1 }
                )

                // The returned response feeds onSuccess, where a non-success status is checked
                // through isSuccessful instead of being treated as a failure.
                viewModel.taskReportUseCase.postTaskReportSubmission(body, state.uniqueId)
            }.onSuccess { response ->
                if (!response.isSuccessful) {
                    // Status 400 is singled out as the submission limit being reached, with its
                    // own effect rather than the generic error dialog.
                    if (response.code() == 400) {
                        reduce(TaskReportSubmissionViewModelSubmitFormClosure1x2x3)
                        postSideEffect(TaskReportSubmissionEffect.SubmissionLimitExceeded)
                    } else {
                        reduce(TaskReportSubmissionViewModelSubmitFormClosure1x2x4)

                        // The error carries the status code and the raw error body for the dialog.
                        val error = ResultState.Error(
                            errorCode = response.code(),
                            data = response.errorBody(),
                        )

                        postSideEffect(TaskReportSubmissionEffect.ShowErrorDialog(error))
                    }
                } else {
                    // The draft is removed only after a successful response, before the success
                    // reduction; with no draft this step is skipped.
                    state.draft?.let {
                        viewModel.removeDraft(it.id, true)
                    }

                    reduce(TaskReportSubmissionViewModelSubmitFormClosure1x2x2)

                    postSideEffect(TaskReportSubmissionEffect.ShowSuccessSubmitTaskReport)
                }
            }.onFailure {
                // This handles exceptions thrown while building the body or making the call; the
                // error carries only the exception, with no status code.
                reduce(TaskReportSubmissionViewModelSubmitFormClosure1x3x1)

                val error = ResultState.Error(exception = it)
                postSideEffect(TaskReportSubmissionEffect.ShowErrorDialog(error))
            }
        }
    }
}
