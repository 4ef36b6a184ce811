/*
 * Mutable event spanning two Calendar dates, with color and position (default 0).
 */
package com.brirotec.app.data.remote.model

import java.util.Calendar

data class Event(
    var startDate: Calendar,
    var endDate: Calendar,
    var resColor: Int,
    var position: Int = 0
)
