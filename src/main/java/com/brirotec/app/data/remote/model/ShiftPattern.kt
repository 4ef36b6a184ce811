package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * A shift pattern of the branch; period holds "HH:mm-HH:mm".
 */
data class ShiftPattern(
    @Json(name = "id") val id: Int?,
    @Json(name = "shift_type_name") val shiftTypeName: String?,
    @Json(name = "period") val period: String?
)
