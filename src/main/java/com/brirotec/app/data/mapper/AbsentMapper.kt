/*
 * Converts shift data between its entity and remote model, and turns one branch daily shift into a
 * calendar Event and a display string. Shifts and ShiftsEntity copy the same four fields in both
 * directions, so a round trip keeps total, limit, offset and data. The Event colour depends on the
 * shift state, and all time strings are parsed with the time-zone response pattern.
 */
package com.brirotec.app.data.mapper

import com.brirotec.app.R
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.data.local.entity.ShiftsEntity
import com.brirotec.app.data.remote.model.BranchDailyShift
import com.brirotec.app.data.remote.model.Event
import com.brirotec.app.data.remote.model.Shifts
import java.util.Calendar

fun ShiftsEntity.toDomain(): Shifts {
    return Shifts(
        total = total,
        limit = limit,
        offset = offset,
        data = data
    )
}

fun Shifts.toEntity(): ShiftsEntity {
    return ShiftsEntity(
        total = total,
        limit = limit,
        offset = offset,
        data = data
    )
}

fun BranchDailyShift.toEvent(): Event {
    // Only the two listed states get their own colour; any other value falls back to blue.
    val color = when (state) {
        "time_off" -> R.color.yellow
        "national_holiday" -> R.color.reddish
        else -> R.color.blue
    }
    val startDate = DateHelper.convertResponseTimeToDate(
        checkin,
        ResponsePattern.WITH_TIME_ZONE
    )
    val endDate = DateHelper.convertResponseTimeToDate(
        checkin,
        ResponsePattern.WITH_TIME_ZONE
    )

    // Each Calendar is a new instance set to the parsed Date, so the Event does not share Calendar
    // objects with other Events.
    return Event(
        startDate = Calendar.getInstance().also { it.time = startDate },
        endDate = Calendar.getInstance().also { it.time = endDate },
        resColor = color
    )
}

fun BranchDailyShift.shiftTime(): String {
    // The first element of period is read as the start time and the second as the end time, and
    // each is reformatted with the time pattern.
    val startTime = period?.get(0)?.let {
        DateHelper.convertResponseTimeToString(
            it,
            DatePattern.TIME,
            ResponsePattern.WITH_TIME_ZONE
        )
    }

    val endTime =
        period?.get(1)?.let {
            DateHelper.convertResponseTimeToString(
                it,
                DatePattern.TIME,
                ResponsePattern.WITH_TIME_ZONE
            )
        }

    return "$startTime - $endTime ${DateHelper.getNameTimeZone()}"
}
