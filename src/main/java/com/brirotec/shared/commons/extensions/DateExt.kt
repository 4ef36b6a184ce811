/*
 * Adds a number of days to a date via Calendar; negatives subtract.
 */
package com.brirotec.shared.commons.extensions

import java.util.Calendar
import java.util.Date

/**
Extension
Date
 */
infix fun Date.plus(day: Int): Date {
    val calender = Calendar.getInstance()
    calender.time = this
    calender.add(Calendar.DATE, day)
    return calender.time
}
