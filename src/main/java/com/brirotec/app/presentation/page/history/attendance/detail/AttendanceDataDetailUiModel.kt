/*
 * Holds one parcelable attendance record for the detail sheet and derives its schedule texts from
 * it. Both methods pick their source in the same order: the shift list, then the check-in time,
 * then createdAt. Each source is parsed with the response pattern that includes a time zone.
 * generateWorkScheduleDate always returns two strings, while createShift returns a single line for
 * the correction form.
 */
package com.brirotec.app.presentation.page.history.attendance.detail

import android.os.Parcelable
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import kotlinx.parcelize.Parcelize

/**
 * One attendance record as the history detail sheet shows it (built by toAttendanceDataDetailUiModel).
 */
@Parcelize
data class AttendanceDataDetailUiModel(
    val id: Int,
    val status: String,
    val createdAt: String?,
    val attendance: AttendanceUiModel?,
    val ableToDispute: Boolean?
) : Parcelable {

    /**
     * [date, hours] of the work schedule: from the shift when there is one ("08:00-17:00"), else
     * the check-in time, else the record's creation date with no hours.
     */
    fun generateWorkScheduleDate(): List<String> {
        val shift = attendance?.shift
        // A null attendance, a null shift and an empty shift all take the fallback, which keeps
        // shift[0] below from failing on an empty list.
        if (shift.isNullOrEmpty()) {
            val checkInAt = attendance?.safeCheckInAt()
            if (checkInAt.isNullOrEmpty()) {
                // With no check-in either, createdAt gives the date, and a null createdAt reaches
                // the converter as an empty string; the hours slot stays empty.
                return listOf(
                    DateHelper.convertResponseTimeToString(createdAt ?: "", DatePattern.COMPLEX_DATE, ResponsePattern.WITH_TIME_ZONE),
                    ""
                )
            }
            return listOf(
                DateHelper.convertResponseTimeToString(checkInAt, DatePattern.COMPLEX_DATE, ResponsePattern.WITH_TIME_ZONE),
                DateHelper.convertScheduleTime(checkInAt, withZone = true, responsePattern = ResponsePattern.WITH_TIME_ZONE)
            )
        }
        val start = DateHelper.convertScheduleTime(shift[0], responsePattern = ResponsePattern.WITH_TIME_ZONE)
        // A one-entry shift reuses its start as the end, so the hours read "start-start" instead
        // of failing on index 1.
        val end = DateHelper.convertScheduleTime(shift.getOrNull(1) ?: shift[0], responsePattern = ResponsePattern.WITH_TIME_ZONE)
        return listOf(
            DateHelper.convertResponseTimeToString(shift[0], DatePattern.COMPLEX_DATE, ResponsePattern.WITH_TIME_ZONE),
            "$start-$end"
        )
    }

    /**
     * The shift line the correction form shows: "<pattern> <start> - <end> <zone>", or the date
     * alone when the record has no shift.
     */
    fun createShift(): String {
        val shift = attendance?.shift
        if (shift.isNullOrEmpty()) {
            // The elvis chain ends in a return, so with neither a check-in nor createdAt the
            // result is an empty string.
            val date = attendance?.safeCheckInAt() ?: createdAt ?: return ""
            return DateHelper.convertResponseTimeToString(date, DatePattern.DATE_SIMPLE_MONTH, ResponsePattern.WITH_TIME_ZONE).uppercase()
        }
        val start = formatShift(shift[0])
        val end = formatShift(shift.getOrNull(1) ?: shift[0])
        // trim drops the leading space left by a null shiftPatternName, e.g. " <start> - <end>
        // <zone>" becomes "<start> - <end> <zone>".
        return "${attendance?.shiftPatternName.orEmpty()} $start - $end ${DateHelper.getNameTimeZone()}".trim()
    }

    private fun formatShift(shift: String): String =
        DateHelper.convertResponseTimeToString(shift, DatePattern.SCHEDULE_DATE_TIME, ResponsePattern.WITH_TIME_ZONE).uppercase()
}
