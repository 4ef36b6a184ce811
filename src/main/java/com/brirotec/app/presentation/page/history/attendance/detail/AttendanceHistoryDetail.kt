/*
 * Converts the remote attendance models into presentation models by passing their fields in order
 * to the UI model constructors. The current and previous change periods are read through null-safe
 * chains, so a missing link yields null.
 */
package com.brirotec.app.presentation.page.history.attendance.detail

import com.brirotec.app.data.remote.model.Attendance
import com.brirotec.app.data.remote.model.AttendanceDataDetail

fun Attendance.toAttendanceUiModel(): AttendanceUiModel {
    return AttendanceUiModel(
        title,
        checkinAt,
        checkoutAt,
        shift,
        changeType,
        attendanceChange?.changes?.attendance_changes?.current?.period,
        attendanceChange?.changes?.attendance_changes?.previous?.period,
        checkinConfig?.name,
        checkoutConfig?.name,
        shiftPatternName,
        checkInTimezone,
        checkOutTimezone,
        agentRequestStatus,
        overrideCheckInAt,
        overrideCheckoutAt,
        overrideCheckInTimezone,
        overrideCheckoutTimezone
    )
}

fun AttendanceDataDetail.toAttendanceDataDetailUiModel(): AttendanceDataDetailUiModel {
    // A detail with no attendance record gets an empty status string; otherwise the remote status
    // is passed through unchanged.
    return AttendanceDataDetailUiModel(
        id,
        if (attendance == null) "" else status,
        createdAt,
        attendance?.toAttendanceUiModel(),
        ableToDispute
    )
}
