/*
 * Wraps the periods JSON array, a list of string lists, for Moshi parsing.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class AttendancePeriode(
    @Json(name = "periods")
    val periods : List<MutableList<String>>
)
