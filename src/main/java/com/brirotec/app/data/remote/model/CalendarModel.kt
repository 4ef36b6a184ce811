/*
 * A calendar cell whose builder aliases are folded into date and calendarCompare.
 */
package com.brirotec.app.data.remote.model

import java.util.Calendar

/**
 * One cell of the calendar: its date (day of month), month and year, and the day it is compared
 * with to mark "today". The builders name the day `day` or `dayOfMonth`, and the compared day
 * `currentDay` or `calendar`.
 */
data class CalendarModel(
    var date: Int = 0,
    val month: Int,
    val year: Int,
    var calendarCompare: Calendar? = null,
    val day: Int? = null,
    val dayOfMonth: Int? = null,
    val currentDay: Calendar? = null,
    val calendar: Calendar? = null
) {
    /**
     * Precedence differs: day beats dayOfMonth beats date, but an explicit calendarCompare beats
     * currentDay and calendar. With day = 5 and date = 1, date becomes 5.
     */
    init {
        date = day ?: dayOfMonth ?: date
        calendarCompare = calendarCompare ?: currentDay ?: calendar
    }
}
