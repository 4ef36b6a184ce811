/*
 * Converts remote leave-submission and attendance records into UI models for the leave detail
 * screen, copying most fields unchanged. Three fields are reshaped on the way: each attendance is
 * mapped one by one, the leave-time code is resolved to a LeaveType, and the start and end strings
 * are parsed into Date objects by DateHelper with the ISO time-zone pattern.
 */
package com.brirotec.app.presentation.page.history.submission.leave.detail

import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.provideResponsePatternWithTimeZoneISO
import com.brirotec.app.data.remote.model.AttendancesDetail
import com.brirotec.app.data.remote.model.SubmissionData
import com.brirotec.app.presentation.page.history.submission.leave.detail.LeaveType.Companion.orUndefined
import com.brirotec.app.presentation.page.history.submission.leave.detail.LeaveType.Companion.toLeaveType
import java.util.Date

fun SubmissionData.toSubmissionLeaveDataUiModel() = SubmissionLeaveDataUiModel(
    type = type,
    period = period,
    notes = notes,
    supportingDocLink = supportingDocLink,
    agentId = agentId,
    status = status,
    id = id,
    createdAt = createdAt,
    approvalType = approvalType,
    clientNotes = clientNotes,
    expiredAt = expiredAt,
    validatedAt = validatedAt,
    createdBy = createdBy,
    leavePolicyName = leavePolicyName,
    attendances = attendances?.map { it.toAttendanceDetailUiModel() },
    leaveTimeType = leaveTimeType?.toLeaveType().orUndefined(),
    startTime = startTime.toLeaveTime(),
    endTime = endTime.toLeaveTime()
)

fun AttendancesDetail.toAttendanceDetailUiModel() = AttendancesDetailUiModel(
    attendanceDate = attendanceDate,
    agentRequestStatus = agentRequestStatus,
)

/**
 * A null string returns null without calling DateHelper.
 */
fun String?.toLeaveTime(): Date? {
    return if (this != null)
        DateHelper.convertResponseTimeToDate(this, provideResponsePatternWithTimeZoneISO())
    else null
}
