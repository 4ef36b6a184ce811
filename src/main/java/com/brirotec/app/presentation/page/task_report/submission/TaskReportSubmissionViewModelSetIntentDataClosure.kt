/*
 * Copies a fixed set of values, captured when the block is built, into the submission state in one
 * Orbit reduce, so all eight fields change together.
 */
package com.brirotec.app.presentation.page.task_report.submission

import java.util.Date
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class TaskReportSubmissionViewModelSetIntentDataClosure(
    private val workLocation: String?,
    private val shiftId: Int?,
    private val schedule: String?,
    private val reportDate: Date?,
    private val partnerId: Int?,
    private val isEnableSaveAsDraft: Boolean,
    private val branchId: Int,
    private val partnerAttendanceId: Int?
) : suspend (SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) {
        // Each captured value is written as given, so a null argument replaces any earlier value
        // with null, while fields not named here keep their current values.
        syntax.reduce {
            state.copy(
                isEnableSaveAsDraft = isEnableSaveAsDraft,
                workLocation = workLocation,
                shiftId = shiftId,
                branchId = branchId,
                schedule = schedule,
                reportDate = reportDate,
                partnerId = partnerId,
                partnerAttendanceId = partnerAttendanceId
            )
        }
    }
}
