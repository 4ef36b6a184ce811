/*
 * Groups a list of ShiftDay entries with the start and end Date that bound them.
 */
package com.brirotec.app.data.remote.model

import java.util.Date

data class WeeklyShift(
    val startDate: Date,
    val endDate: Date,
    val shiftThisWeek: List<ShiftDay>,
)
