package com.brirotec.shared.components.dialog

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import java.util.Calendar

/**
 * Opens the platform date and time pickers on a calendar and writes the pick back into it.
 */
class DateTimePickerDialog(
    private val context: Context,
    private val backdate: Boolean = true,
    private val additionalButton: String? = null,
    private val onClickAdditionalButton: (DialogInterface) -> Unit = {}
) {
    fun setValueOfDate(
        calender: Calendar,
        minDate: Long? = null,
        maxDate: Long? = null,
        returnValue: (Any) -> Unit
    ) {
        // DatePicker months are zero-based, so the callback string adds 1; for example year 2024,
        // month 0, day 5 gives "5-1-2024".
        val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            calender[Calendar.YEAR] = year
            calender[Calendar.MONTH] = month
            calender[Calendar.DAY_OF_MONTH] = day
            returnValue("$day-${month + 1}-$year")
        }
        val datePickerDialog = DatePickerDialog(
            context,
            dateSetListener,
            calender[Calendar.YEAR],
            calender[Calendar.MONTH],
            calender[Calendar.DAY_OF_MONTH]
        )
        // Disabling backdate sets the minimum to now, less one second; an explicit minDate below
        // overrides it.
        if (!backdate) datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
        if (minDate != null) datePickerDialog.datePicker.minDate = minDate
        if (maxDate != null) datePickerDialog.datePicker.maxDate = maxDate
        additionalButton?.let {
            datePickerDialog.setButton(AlertDialog.BUTTON_NEUTRAL, it) { dialog, _ ->
                onClickAdditionalButton(dialog)
            }
        }
        datePickerDialog.show()
    }

    fun setValueOfTime(
        calendarSchedule: Calendar,
        successCallback: (Any) -> Unit
    ) {
        val calendarNow = Calendar.getInstance()

        // The result string is not zero-padded: hour 9, minute 5 gives "9:5".
        val timeSetListener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            calendarSchedule[Calendar.HOUR_OF_DAY] = hour
            calendarSchedule[Calendar.MINUTE] = minute
            successCallback("$hour:$minute")
        }
        // Only the hour and minute are copied, so the picker opens on the schedule's time.
        calendarNow[Calendar.HOUR_OF_DAY] = calendarSchedule[Calendar.HOUR_OF_DAY]
        calendarNow[Calendar.MINUTE] = calendarSchedule[Calendar.MINUTE]
        val timePicker = TimePickerDialog(
            context,
            timeSetListener,
            calendarNow[Calendar.HOUR_OF_DAY],
            calendarNow[Calendar.MINUTE],
            true
        )
        additionalButton?.let {
            timePicker.setButton(AlertDialog.BUTTON_NEUTRAL, it) { dialog, _ ->
                onClickAdditionalButton(dialog)
            }
        }
        timePicker.show()
    }
}
