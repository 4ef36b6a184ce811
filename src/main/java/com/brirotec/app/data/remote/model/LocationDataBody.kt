/*
 * Carries a location check body for Moshi to serialize. Check state, name and branch location are
 * required strings, while branch id and position may be null.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class LocationDataBody(
    @Json(name = "check_state") val checkStatue: String,
    @Json(name = "branch_id") val branchId: Int?,
    @Json(name = "name") val name: String,
    @Json(name = "branch_location") val branchLocation: String,
    @Json(name = "position") val position: List<Double>?
) {
    companion object {
        fun provideDummy(
            checkStatue: String = "",
            branchId: Int? = null,
            name: String = "",
            branchLocation: String = "",
            position: List<Double>? = null
        ): LocationDataBody {
            // Arguments go in by position, so this parameter order must match the constructor's;
            // the defaults give empty strings for required fields and null for the rest.
            return LocationDataBody(checkStatue, branchId, name, branchLocation, position)
        }
    }
}
