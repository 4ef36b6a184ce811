/*
 * Pairs the current and previous PeriodChanges, both nullable and read from matching JSON keys.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class AttendanceChanges(
    @Json(name = "current")
    val current: PeriodChanges?,
    @Json(name = "previous")
    val previous: PeriodChanges?,
) {
    companion object {
        /**
         * Each side defaults to its own PeriodChanges dummy, so a call with no arguments gives
         * non-null current and previous.
         */
        fun provideDummy(
            current: PeriodChanges? = PeriodChanges.provideDummy(),
            previous: PeriodChanges? = PeriodChanges.provideDummy()
        ): AttendanceChanges {
            return AttendanceChanges(current, previous)
        }
    }
}
