/*
 * Small value helpers: a theme attribute lookup, defaults for null or empty values, and a JSON
 * syntax check. It also has check-in and check-out tests on state strings and answer maps,
 * clearing of a calendar's time, and the schedule label that ScheduleExt builds on.
 */
package com.brirotec.app.core.extension.data_type

import android.content.Context
import android.util.TypedValue
import com.brirotec.app.core.common.helper.DateHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** The resource id a theme attribute points to. */
fun Context.getResFromAttr(
    attrId: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    // resourceId is 0 when the attribute resolves to a plain value rather than a resource.
    theme.resolveAttribute(attrId, typedValue, resolveRefs)
    return typedValue.resourceId
}

/** True when the value is missing or still holds its default. */
fun Int?.isNullOrDefault(default: Int = 0): Boolean = this == null || this == default

fun Int?.toDefault(default: Int = -1): Int = this ?: default

fun getDefault(value: Int?): Int = value ?: 0

fun String?.getToDashIfEmpty(): String = if (isNullOrEmpty()) "-" else this

fun String.getToNullIfEmpty(): String? = ifEmpty { null }

/** True when the text parses as a JSON object or array. */
fun String?.isJSONValid(): Boolean {
    // Tries an object first and an array second, so "[1,2]" passes while "42" or an empty string
    // fails both.
    if (this == null) return false
    try {
        JSONObject(this)
    } catch (ex: JSONException) {
        try {
            JSONArray(this)
        } catch (ex1: JSONException) {
            return false
        }
    }
    return true
}

/** True for a check-in state, in its shift ("check_in") or project ("checkin") spelling. */
fun String?.isCheckIn(): Boolean = this == "check_in" || this == "checkin"

fun String?.isCheckOut(): Boolean = this == "check_out" || this == "checkout"

/** An answer schema (attendance answers keyed by check type) holds a check-in, or a check-out, answer. */
fun Map<*, *>?.isCheckIn(): Boolean = this?.keys?.any { it?.toString().isCheckIn() } == true

/**
 * Keys are compared by their text, so a map keyed "checkout" counts as a check-out.
 */
fun Map<*, *>?.isCheckOut(): Boolean = this?.keys?.any { it?.toString().isCheckOut() } == true

/** Sets the calendar to the start of its day. */
fun Calendar.removeTime() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/**
 * A schedule [start, end] (response times) as "HH:mm - HH:mm", with " (+1)" when it ends on the
 * next day.
 */
fun List<String>.scheduleCrossDate(): String {
    // With no usable first time the label is empty; a one-element list uses the start as the end
    // too.
    val start = firstOrNull()?.let { DateHelper.convertResponseTimeToDate(it) } ?: return ""
    val end = lastOrNull()?.let { DateHelper.convertResponseTimeToDate(it) } ?: start
    val time = SimpleDateFormat("HH:mm", Locale.getDefault())
    val days = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    // Fixed-width yyyyMMdd strings sort like dates, so a 22:00 to 06:00 shift whose end falls on
    // the next day gets the suffix.
    val crossDate = days.format(end) > days.format(start)
    return "${time.format(start)} - ${time.format(end)}" + if (crossDate) " (+1)" else ""
}

fun String?.getDefault(): String = this ?: ""
