/*
 * Holds one attendance dispute record read from JSON, with Moshi mapping each snake_case key onto
 * a property. It also builds display values from those properties. createShift picks a date-only
 * label or a shift label, and both format through DateHelper with the WITH_TIME_ZONE response
 * pattern. requestedStatusResource turns the raw requested status string into a DisputeStatusType
 * and then into a string resource id. provideDummy builds an instance in which every field has a
 * default.
 */
package com.brirotec.app.data.remote.model

import androidx.annotation.StringRes
import com.brirotec.app.R
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.squareup.moshi.Json

/**
 * Every property is nullable except supportingDocs, so display code has to handle missing values
 * itself.
 */
data class DisputeStatusResponse(

    @Json(name = "additional_notes")
    val additionalNotes: String?,

    @Json(name = "attendance_id")
    val attendanceId: Int?,

    @Json(name = "created_at")
    val createdAt: String?,

    @Json(name = "disputed_status")
    val disputedStatus: String?,

    @Json(name = "expired_at")
    val expiredAt: String?,

    @Json(name = "id")
    val id: Int?,

    @Json(name = "notes")
    val notes: String?,

    @Json(name = "requested_status")
    val requestedStatus: String?,

    @Json(name = "supporting_docs")
    val supportingDocs: List<String>,

    @Json(name = "updated_at")
    val updatedAt: String?,

    @Json(name = "attendance_date")
    val attendanceDate: String?,

    @Json(name = "working_type")
    val workingType: String?,

    @Json(name = "title")
    val title: String?,

    @Json(name = "status")
    val status: String?,

    @Json(name = "reject_reason")
    val rejectReason: String?,

    @Json(name = "shift_period_start")
    val shiftPeriodStart: String?,

    @Json(name = "shift_period_end")
    val shiftPeriodEnd: String?,

    @Json(name = "shift_name")
    val shiftName: String?,

    ) {
    /**
     * The date-only branch is taken only when start and end are both null or empty. If either one
     * has text, the shift format is used.
     */
    fun createShift(): String {
        return if (shiftPeriodStart.isNullOrEmpty() && shiftPeriodEnd.isNullOrEmpty()) {
            createShiftWithoutShift()
        } else createShiftWithShift()
    }

    /**
     * When attendanceDate is null the result is an empty string. Uppercasing happens after
     * formatting, so it applies to the formatted text.
     */
    private fun createShiftWithoutShift(): String {
        return (attendanceDate?.let {
            DateHelper.convertResponseTimeToString(it, DatePattern.DATE_SIMPLE_MONTH, ResponsePattern.WITH_TIME_ZONE)
        } ?: "").uppercase()
    }

    /**
     * The result has the shape "shiftName start - end zoneName", where the zone name comes from
     * DateHelper at call time, not from the response.
     */
    private fun createShiftWithShift(): String {
        val start = shiftPeriodStart?.let { formatShift(it) }
        val end = shiftPeriodEnd?.let { formatShift(it) }
        return "$shiftName $start - $end ${DateHelper.getNameTimeZone()}"
    }

    /**
     * This parses a shift timestamp with the WITH_TIME_ZONE response pattern, reformats it to
     * SCHEDULE_DATE_TIME and uppercases the result.
     */
    private fun formatShift(shift: String): String {
        return DateHelper.convertResponseTimeToString(
            shift,
            DatePattern.SCHEDULE_DATE_TIME,
            ResponsePattern.WITH_TIME_ZONE
        ).uppercase()
    }

    /**
     * This returns null only when requestedStatus is null. A non-null string that names no
     * constant makes valueOf throw IllegalArgumentException.
     */
    @StringRes
    fun requestedStatusResource(): Int? {
        val disputeStatus = requestedStatus?.toDisputeStatusType() ?: return null
        return disputeStatus.toRequestedStatusResource()
    }

    @StringRes
    private fun DisputeStatusType.toRequestedStatusResource(): Int {
        return when (this) {
            DisputeStatusType.PAID_SICK_LEAVE -> R.string.attendance_report_title_paid_sick_leave
            DisputeStatusType.UNPAID_SICK_LEAVE -> R.string.attendance_report_title_unpaid_sick_leave
            DisputeStatusType.PAID_LEAVE -> R.string.attendance_report_title_paid_leave
            DisputeStatusType.UNPAID_LEAVE -> R.string.attendance_report_title_unpaid_leave
            DisputeStatusType.DAY_OFF -> R.string.attendance_report_title_day_off
            DisputeStatusType.REJECTED -> R.string.attendance_report_title_absent
            DisputeStatusType.APPROVED -> R.string.attendance_report_title_present
        }
    }

    /**
     * Matching is by constant name after uppercasing, not by the value field. For example,
     * "paid_leave" becomes "PAID_LEAVE" and gives PAID_LEAVE.
     */
    private fun String.toDisputeStatusType(): DisputeStatusType {
        return DisputeStatusType.valueOf(uppercase())
    }

    companion object {
        /**
         * Each parameter defaults to null, except supportingDocs, which defaults to an empty list.
         */
        fun provideDummy(
            shiftName: String? = null,
            shiftPeriodEnd: String? = null,
            shiftPeriodStart: String? = null,
            disputedStatus: String? = null,
            status: String? = null,
            additionalNotes: String? = null,
            attendanceDate: String? = null,
            attendanceId: Int? = null,
            createdAt: String? = null,
            expiredAt: String? = null,
            id: Int? = null,
            notes: String? = null,
            requestedStatus: String? = null,
            rejectReason: String? = null,
            supportingDocs: List<String> = mutableListOf(),
            title: String? = null,
            updatedAt: String? = null,
            workingType: String? = null,
        ): DisputeStatusResponse {
            // The arguments are positional and follow the constructor's order, so reordering the
            // constructor parameters means reordering them here too.
            return DisputeStatusResponse(
                additionalNotes,
                attendanceId,
                createdAt,
                disputedStatus,
                expiredAt,
                id,
                notes,
                requestedStatus,
                supportingDocs,
                updatedAt,
                attendanceDate,
                workingType,
                title,
                status,
                rejectReason,
                shiftPeriodStart,
                shiftPeriodEnd,
                shiftName
            )
        }
    }
}
