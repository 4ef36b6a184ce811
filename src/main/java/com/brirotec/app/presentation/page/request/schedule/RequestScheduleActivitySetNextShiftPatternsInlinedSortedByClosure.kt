/*
 * Orders shift patterns by shiftTypeName in ascending natural order; through compareValues, a null
 * name sorts before any non-null one.
 */
package com.brirotec.app.presentation.page.request.schedule

import com.brirotec.app.data.remote.model.ShiftPattern
import kotlin.comparisons.compareValues

class RequestScheduleActivitySetNextShiftPatternsInlinedSortedByClosure<T> : Comparator<ShiftPattern> {
    override fun compare(item1: ShiftPattern, item2: ShiftPattern): Int = compareValues(
        item1.shiftTypeName, item2.shiftTypeName
    )
}
