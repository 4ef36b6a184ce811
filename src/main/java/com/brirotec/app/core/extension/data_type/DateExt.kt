/*
 * Formats and parses dates with a SimpleDateFormat built per call in the device locale, turning
 * pattern and parse failures into null. It also moves dates and calendars by days or to the edges
 * of a day.
 */
package com.brirotec.app.core.extension.data_type

import com.brirotec.app.core.common.helper.DatePattern
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Formats the date with [pattern] in the device locale; null for a null date or a bad pattern. */
fun Date?.toFormat(pattern: String = DatePattern.DATE.pattern): String? {
    if (this == null) return null
    return try {
        // An invalid pattern throws while the formatter is built, and the catch turns that into
        // null.
        SimpleDateFormat(pattern, Locale.getDefault()).format(this)
    } catch (e: Exception) {
        null
    }
}

/** Formats epoch milliseconds with [pattern]; null for a bad pattern. */
fun Long.toFormat(pattern: String = DatePattern.DATE.pattern): String? = Date(this).toFormat(pattern)

/** Parses the string with [pattern]; null when it does not match. */
fun String.toDate(pattern: String = DatePattern.DATE_SIMPLE_MONTH.pattern): Date? {
    return try {
        // Parsing reads from the start of the text and ignores anything after a match. Text that
        // doesn't start with the pattern gives null.
        SimpleDateFormat(pattern, Locale.getDefault()).parse(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * A new Calendar in the default time zone, set to this instant.
 */
fun Date.toCalendar(): Calendar = Calendar.getInstance().also { it.time = this }

/** Adds [day] days (negative goes back), keeping the time of day. */
infix fun Date.plus(day: Int): Date = toCalendar().apply { add(Calendar.DATE, day) }.time

/** Moves the calendar to 00:00:00.000 of its day. */
fun Calendar.setStartOfDay() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/** Moves the calendar to 23:59:59.999 of its day. */
fun Calendar.setEndOfDay() {
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 999)
}

/** Moves the calendar to 23:59:59 of its day, milliseconds left as they are. */
fun Calendar.setToEndTime() {
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
}
