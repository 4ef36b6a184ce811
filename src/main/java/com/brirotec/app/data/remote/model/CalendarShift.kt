/*
 * A mutable holder pairing optional start and end calendars with events.
 */
package com.brirotec.app.data.remote.model

import java.util.Calendar

data class CalendarShift(
    var startCalendar : Calendar? = null,
    var endCalendar: Calendar? = null,
    var events: List<Event>? = null
)
