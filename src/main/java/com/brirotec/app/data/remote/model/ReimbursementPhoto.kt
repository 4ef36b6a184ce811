/*
 * Describes one attached document of a Reimbursement by its photo URL and name.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class ReimbursementPhoto(
    @Json(name = "photo_url") val photo_url: String,
    @Json(name = "photo_name") val photo_name: String
)
