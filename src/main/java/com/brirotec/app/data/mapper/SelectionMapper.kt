/*
 * Builds spinner entries from four response models. Every shown date or time goes through
 * formatOrRaw, so text that does not parse appears as received instead of failing the list.
 * toHours turns a period list into one parenthesized time range, and listOfNotNull drops whatever
 * part is missing.
 */
package com.brirotec.app.data.mapper

import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.data.remote.model.AttendanceWithShift
import com.brirotec.app.data.remote.model.AvailableAttendance
import com.brirotec.app.data.remote.model.BranchNextShift
import com.brirotec.app.data.remote.model.Selection
import com.brirotec.app.data.remote.model.ShiftPattern

/**
 * Spinner entries of the request forms (overtime, schedule change). A [Selection] shows its title;
 * its id and value are what the form reads back, and data holds the model it came from.
 */

/** A day available for overtime: the value is its "yyyy-MM-dd" date, the id the attendance of a day without shifts. */
fun AvailableAttendance.toSelection(): Selection = Selection(
    id = attendanceWithoutShift?.attendanceId ?: 0,
    value = date,
    title = formatOrRaw(date, ResponsePattern.SIMPLE_DATE, DatePattern.COMPLEX_DATE),
    data = this
)

/** A shift of that day: the id is its attendance, the title the pattern name and its hours. */
fun AttendanceWithShift.toSelection(): Selection = Selection(
    id = attendanceId,
    value = branchShiftId?.toString(),
    title = listOfNotNull(shiftPatternName, period.toHours()).joinToString(" "),
    data = this
)

/** A shift the agent has: the id is the branch shift, the title its pattern, date (when [withDate]) and hours. */
fun BranchNextShift.toSelection(withDate: Boolean = false): Selection {
    // Only the first period entry gives the date; a null or empty period leaves date null, which
    // listOfNotNull then drops.
    val date = period?.firstOrNull()?.let { formatOrRaw(it, ResponsePattern.WITH_TIME_ZONE, DatePattern.SHORT_COMPLEX_DATE) }
    // Parsed hours come first, then the raw shiftPatternPeriod text. Empty parts are filtered out
    // so no double spaces appear: name "Pagi", null period and pattern period "08:00-16:00" give
    // "Pagi 08:00-16:00".
    val title = listOfNotNull(shiftPatternName, if (withDate) date else null, period.toHours() ?: shiftPatternPeriod)
        .filter { it.isNotEmpty() }.joinToString(" ")
    // Here id is the branch shift and value the pattern id as text, while AttendanceWithShift uses
    // its attendance as id.
    return Selection(id = id, value = shiftPatternId.toString(), title = title, data = this)
}

/** A shift pattern of the branch: the value is its "HH:mm-HH:mm" period. */
fun ShiftPattern.toSelection(): Selection = Selection(
    id = id ?: 0,
    value = period,
    title = listOfNotNull(shiftTypeName, period?.let { "($it)" }).joinToString(" "),
    data = this
)

/**
 * Each entry is formatted as a time and the results are joined with " - ", so two timestamps give
 * "(start - end)" and one gives "(start)".
 */
private fun List<String>?.toHours(): String? {
    // Null and empty lists both return null, so the callers can fall back or drop the part.
    if (this.isNullOrEmpty()) return null
    // Each entry falls back on its own, so one bad timestamp shows raw while the other is still
    // formatted.
    return "(" + joinToString(" - ") { formatOrRaw(it, ResponsePattern.WITH_TIME_ZONE, DatePattern.TIME) } + ")"
}

/**
 * The helper takes the target pattern before the source pattern, the reverse of this function's
 * order. Any exception yields the unchanged input.
 */
private fun formatOrRaw(value: String, from: ResponsePattern, to: DatePattern): String =
    runCatching { DateHelper.convertResponseTimeToString(value, to, from) }.getOrDefault(value)
