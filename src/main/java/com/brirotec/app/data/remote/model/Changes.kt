/*
 * A Moshi-mapped wrapper for optional config and attendance change payloads. Its factory fills
 * both parts from the nested types' own dummies.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class Changes(
    @Json(name = "config_changes") val config_changes: LocationChanges?,
    @Json(name = "attendance_changes") val attendance_changes: AttendanceChanges?
) {
    companion object {
        /**
         * Passing null for either argument builds a Changes with that part absent.
         */
        fun provideDummy(
            attendance_changes: AttendanceChanges? = AttendanceChanges.provideDummy(),
            config_changes: LocationChanges? = LocationChanges.provideDummy(),
        ): Changes {
            return Changes(
                config_changes = config_changes,
                attendance_changes = attendance_changes
            )
        }
    }
}
