/*
 * Turns a shift period into a display label through scheduleCrossDate, and shows a date picker
 * whose latest pickable day is today or yesterday.
 */
package com.brirotec.app.core.extension.data_type

import android.app.Activity
import android.app.DatePickerDialog
import java.util.Calendar
import java.util.Date

/**
 * A shift period [start, end] as "HH:mm - HH:mm"; with [isShowCrossDate] a shift ending on the
 * next day gets " (+1)".
 */
fun List<String>.shiftRangeLabel(isShowCrossDate: Boolean = true): String {
    // Without cross-date display the suffix is stripped, so "22:00 - 06:00 (+1)" becomes "22:00 -
    // 06:00".
    val label = scheduleCrossDate()
    return if (isShowCrossDate) label else label.removeSuffix(" (+1)")
}

/**
 * Shows a date picker opening on today. With [minDate] the days after today can't be picked (the
 * report date can only move back); without [isCurrentDate] today itself can't be picked either.
 * The picked day (00:00) goes to [listener].
 */
fun Activity.showDatePicker(minDate: Boolean, isCurrentDate: Boolean, listener: (Date) -> Unit) {
    val today = Calendar.getInstance()
    val dialog = DatePickerDialog(this, { _, year, month, day ->
        val picked = Calendar.getInstance().apply {
            set(year, month, day)
            // set() keeps the current time of day, so the time is cleared here.
            removeTime()
        }
        listener(picked.time)
    }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
    if (minDate) {
        // maxDate is the current instant or one day earlier, so no future day can be picked.
        val last = Calendar.getInstance().apply { if (!isCurrentDate) add(Calendar.DATE, -1) }
        dialog.datePicker.maxDate = last.timeInMillis
    }
    dialog.show()
}
