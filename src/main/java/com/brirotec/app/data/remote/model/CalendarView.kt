/*
 * These extensions turn a CalendarModel into a Calendar and order events by start time.
 */
package com.brirotec.app.data.remote.model

import java.util.Calendar

fun CalendarModel.toCalendar(): Calendar {
    // This starts from the current instant, so the time-of-day fields keep the present clock
    // values.
    return Calendar.getInstance().apply {
        set(Calendar.DATE, date)
        set(Calendar.MONTH, month)
        set(Calendar.YEAR, year)
    }
}

fun List<Event>.sortAsc(): List<Event> {
    // This sorts in ascending order of startDate millis and returns a new list.
    return sortedWith { o1, o2 -> compareValues(o1.startDate.time, o2.startDate.time) }
}
