/*
 * Holds the single required string read from the now key.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class GeneralTime(
    @Json(name = "now")  val now: String,
)
