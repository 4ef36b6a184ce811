/*
 * A Moshi-mapped, Parcelable record of one shift entry, whose period is a list of timestamp
 * strings. A companion factory builds test instances with every field defaulted.
 */
package com.brirotec.app.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class BranchShift(
    @Json(name = "period") val period: List<String>,
    @Json(name = "id") val id: Int,
    @Json(name = "state") val state: String?,
    @Json(name = "shift_pattern_name") val shiftPatternName: String?,
    @Json(name = "location_name") val locationName: String?,
) : Parcelable {

    companion object {
        /**
         * The default period holds two identical offset timestamps, state defaults to "check_out",
         * and both name fields default to null.
         */
        fun provideDummy(
            period: List<String> = listOf("2022-08-22T12:02:59.546+07:00", "2022-08-22T12:02:59.546+07:00"),
            id: Int = 0,
            state: String? = "check_out",
            shiftPatternName: String? = null,
            locationName: String? = null
        ): BranchShift {
            return BranchShift(period, id, state, shiftPatternName, locationName)
        }
    }
}
