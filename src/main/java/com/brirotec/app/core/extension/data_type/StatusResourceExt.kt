/*
 * Maps backend attendance status strings to an enum holding a color and a label resource. It
 * uppercases the string and looks up the constant of that name; unknown or null statuses give
 * null. Reimbursement statuses carry only a label. Submission lookups delegate to
 * submissionStatusResource and submissionHistoryStatusResource and are skipped for null.
 */
package com.brirotec.app.core.extension.data_type

import androidx.annotation.StringRes
import com.brirotec.app.R
import java.util.Locale

/**
 * Attendance statuses of the history and dispute screens. Constant names must match the uppercased
 * status text; several statuses share a label.
 */
enum class AttendanceBaseStatus(var color: Int, @StringRes var nameRes: Int) {
    /**
     * color holds a color resource id, not a color value.
     */
    APPROVED(R.color.green, R.string.text_present),
    REJECTED(R.color.reddish, R.string.text_not_present),
    WAITING_APPROVAL(R.color.yellow, R.string.text_waiting_for_confirmation),
    WAITING_FOR_CHECKIN(R.color.cool_grey, R.string.text_waiting_for_checkin),
    WAITING_FOR_CHECKOUT(R.color.cool_grey, R.string.text_waiting_for_checkout),
    DAY_OFF(R.color.cool_grey, R.string.attendance_type_day_off),
    OVERTIME(R.color.green, R.string.text_overtime),
    PAID_LEAVE(R.color.green, R.string.attendance_report_title_paid_leave),
    /**
     * "paid_sick" and "paid_sick_leave" both resolve here and show the same label.
     */
    PAID_SICK(R.color.green, R.string.attendance_report_title_paid_sick_leave),
    PAID_SICK_LEAVE(R.color.green, R.string.attendance_report_title_paid_sick_leave),
    UNPAID_LEAVE(R.color.reddish, R.string.attendance_report_title_unpaid_leave),
    UNPAID_SICK(R.color.reddish, R.string.attendance_report_title_unpaid_sick_leave),
    UNPAID_SICK_LEAVE(R.color.reddish, R.string.attendance_report_title_unpaid_sick_leave)
}

/** Reimbursement statuses offered as history filters; the filter value is the lowercased name. */
enum class ReimburseBaseStatus(@StringRes var nameRes: Int) {
    WAITING_FOR_APPROVAL(R.string.text_pending),
    IN_PROGRESS(R.string.text_approved),
    READY_FOR_DISBURSEMENT(R.string.text_ready_for_disbursement),
    COMPLETED(R.string.text_finish),
    REJECTED(R.string.text_rejected)
}

/** Case-insensitive; null for null or an unknown status. */
fun String?.getAttendanceStatusResource(): AttendanceBaseStatus? = try {
    // Locale.ROOT keeps the uppercasing free of locale rules such as the Turkish dotted i. valueOf
    // throws for unknown names, and the catch turns that into null, so "waiting_approval" gives
    // WAITING_APPROVAL and "late" gives null.
    this?.let { AttendanceBaseStatus.valueOf(it.uppercase(Locale.ROOT)) }
} catch (e: Exception) {
    null
}

/**
 * This function and the property getter below would both compile to
 * getAttendanceStatusResource(String), the extension's JVM signature, so each gets its own JVM
 * name.
 */
@JvmName("getAttendanceStatusResourceOf")
fun getAttendanceStatusResource(status: String?): AttendanceBaseStatus? = status.getAttendanceStatusResource()

@get:JvmName("attendanceStatusResourceOf")
val String?.attendanceStatusResource: AttendanceBaseStatus?
    get() = getAttendanceStatusResource()

fun String?.getSubmissionStatusResource(): SubmissionBaseExtension? = this?.submissionStatusResource

fun String?.getSubmissionHistoryStatusResource(): SubmissionHistoryStatus? = this?.submissionHistoryStatusResource
