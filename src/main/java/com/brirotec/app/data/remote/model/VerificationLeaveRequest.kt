@file:JvmName("VerificationLeaveRequestKt")

package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import java.util.Calendar

/**
 * Response DTO for leave request verification.
 */
data class VerificationLeaveRequest(
    @Json(name = "detail") val detail: String?,
    @Json(name = "message") val message: String?,
    @Json(name = "payload") val payload: PayloadLeaveRequest?,
)

/**
 * Derives a human-readable leave request period string from the payload.
 *
 * - If the period spans no further days → the start date, e.g. "15 Jan"
 * - Otherwise → every day from the start up to the end, e.g. "15 Jan, 16 Jan, 17 Jan"
 *
 * @return empty string if the payload has no period.
 */
fun PayloadLeaveRequest.submittedDate(): String {
    val listDate = mutableListOf<java.util.Date>()
    val datePattern = DatePattern.DATE_SIMPLE_MONTH
    // Only the first data entry's period is read; a null data list, empty list or null period
    // yields "".
    val period = this.data?.firstOrNull()?.period ?: return ""
    // Assumes period holds at least two entries, start then end; a shorter list throws.
    var startDate = DateHelper.convertStringToDate(period[0])
    val endDate = DateHelper.convertStringToDate(period[1])

    val calendar = Calendar.getInstance()
    calendar.time = startDate

    // The start day is added first, so "15 Jan" to "17 Jan" gives "15 Jan, 16 Jan, 17 Jan".
    listDate.add(startDate)
    while (startDate < endDate) {
        calendar.add(Calendar.DATE, 1)
        listDate.add(calendar.time)
        startDate = calendar.time
    }

    // An end on or before the start leaves only the start day in the list, so the start date alone is shown.
    return if (listDate.isEmpty()) {
        DateHelper.convertDateToString(startDate, datePattern)
    } else {
        listDate.joinToString { date -> DateHelper.convertDateToString(date, datePattern) }
    }
}
