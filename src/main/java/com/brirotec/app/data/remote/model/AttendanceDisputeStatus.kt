/*
 * Whether an attendance dispute exists and its status, both nullable, from JSON.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class AttendanceDisputeStatus(
    @Json(name = "is_exist")
    val isExist: Boolean?,
    @Json(name = "status")
    val status: String?
)
