/*
 * Renders a titled, tappable field that opens a date, time or date-and-time picker and shows the
 * chosen value as text, with a hint or an error line underneath. The calendar type picks both the
 * display pattern and which picker calls run on tap. The starting value comes from the optional
 * calendar state, or the current time when it is absent, and is turned into the label once, when
 * the label state is first remembered. Each picker result goes to a closure object that also
 * receives the error state, the working calendar, the date callback, the label state and the
 * pattern.
 */
package com.brirotec.app.presentation.component.atom

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.brirotec.app.R
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.extension.data_type.toCalendar
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.component.theme.Dimens
import com.brirotec.app.presentation.component.theme.BrirotecTypography
import com.brirotec.app.presentation.dialog.DateTimePickerDialog
import java.util.Calendar
import java.util.Date

@Composable
fun BrirotecCalendar(
    title: String,
    placeholder: String = "",
    calendar: MutableState<Date>? = null,
    hint: String = "",
    calendarType: CalendarType = CalendarType.DATE,
    error: MutableState<String?> = mutableStateOf(null),
    date: (date: String) -> Unit
) {
    val context = LocalContext.current
    // The pattern depends only on the calendar type; the else branch covers DATE_TIME, which gets
    // both the date and a time to the minute.
    val format = when(calendarType) {
        CalendarType.DATE -> {
            "dd MMMM yyyy"
        }

        CalendarType.TIME -> {
            "HH:mm:ss"
        }

        else -> {
            "dd MMMM yyyy, HH:mm"
        }
    }
    // The calendar state holds a non-null Date, so the current time is used only when no state is
    // passed at all.
    val tempCalendar = calendar?.value?.toCalendar()?: Calendar.getInstance()
    // With no calendar state the placeholder is shown, even though the pickers still open on the
    // current time from tempCalendar.
    val tempDate = if (calendar== null) placeholder else DateHelper.convertDateToString(tempCalendar.time, format, false)
    // The initial text is kept across recompositions, so a later change to calendar.value does not
    // update the label by itself; only a write to holder does.
    val holder = remember { mutableStateOf(tempDate) }
    // A new dialog helper is built on every recomposition, bound to the current context.
    val dateTimePicker = DateTimePickerDialog(context)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.Spacing.MEDIUM),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(Dimens.Spacing.MEDIUM))
        Text(text = title, style = BrirotecTypography.Title4.style)
        Spacer(modifier = Modifier.height(Dimens.Spacing.EXTRA_SMALL))
        // The whole row is the tap target; indication = null turns off the press ripple.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.Spacing.EXTRA_SMALL)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() }, indication = null
                ) {
                    when(calendarType) {
                        CalendarType.DATE -> {
                            // The picker opens on tempCalendar, and its result goes to the closure
                            // together with the shared label and error states.
                            dateTimePicker.setValueOfDate(tempCalendar) {
                                BrirotecCalendarBrirotecCalendarClosure1x1x1(error, tempCalendar, date, holder, format).invoke(it)
                            }
                        }

                        CalendarType.TIME -> {
                            // Unlike the date branch, the closure object is passed straight in as
                            // the time callback.
                            dateTimePicker.setValueOfTime(
                                tempCalendar,
                                BrirotecCalendarBrirotecCalendarClosure1x1x2(error, tempCalendar, date, holder, format)
                            )
                        }

                        CalendarType.DATE_TIME -> {
                            // the time picker is opened after the date has been chosen
                            dateTimePicker.setValueOfDate(tempCalendar) {
                                BrirotecCalendarBrirotecCalendarClosure1x1x3(dateTimePicker, tempCalendar, error, date, holder, format).invoke(it)
                            }
                        }
                    }
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = holder.value,
                modifier = Modifier.weight(1f),
                color = Colors.grey,
                style = BrirotecTypography.Body2.style
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_icon_calendar),
                contentDescription = null,
                modifier = Modifier.width(Dimens.Size.ICON_FIELD)
            )
        }
        Divider(
            color = Colors.greyLight,
            thickness = Dimens.Component.DIVIDER,
        )
        Spacer(modifier = Modifier.height(Dimens.Spacing.EXTRA_SMALL))
        // The hint appears only while there is no error text, so an error message takes its place.
        if (hint.isNotEmpty() && (error.value == null || error.value?.isEmpty() == true)) {
            Text(text = hint, color = Colors.grey, style = BrirotecTypography.Body3.style)
        }
        // An empty error string still passes this check, so it renders an empty red line below the
        // hint.
        if (error.value != null) {
            Text(text = error.value?: "", color = Colors.redDish, style = BrirotecTypography.Body3.style)
        }
        Spacer(modifier = Modifier.height(Dimens.Spacing.EXTRA_SMALL))
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewBrirotecCalendar() {
    // No calendar state is given here, so the field shows the default empty placeholder.
    BrirotecCalendar("Masa Berlaku SIM C", date = BrirotecCalendarPreviewBrirotecCalendarClosure)
}
