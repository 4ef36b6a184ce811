/*
 * Carries one leave entry read through Moshi, with its status, period strings and leave policy id
 * and name, every field nullable.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class Leave(
    @Json(name = "status") val status: String?,
    @Json(name = "period") val period: List<String>?,
    @Json(name = "leave_policy_id") val leavePolicyId: Int?,
    @Json(name = "leave_policy_name") val leavePolicyName: String?
)
