package com.brirotec.app.data.mapper

import com.brirotec.app.data.remote.model.Period

/**
 * A period comes as a list of dates: the first is its start, the last its end.
 */
fun List<String>.toPeriod(): Period = Period(startDate = firstOrNull(), endDate = lastOrNull())
