/*
 * Carries phone, BPJS, Privy and vaccine fields for Moshi JSON conversion. Every property is
 * nullable and mutable, so values can be changed after construction.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class OtherDataBody(
    @Json(name = "agent_id") var agent_id: Int?,
    @Json(name = "phone_type") var phone_type: String?,
    @Json(name = "has_bpjs_of_health") var has_bpjs_of_health: String?,
    @Json(name = "has_bpjs_of_employment") var has_bpjs_of_employment: String?,
    @Json(name = "privy_id") var privy_id: String?,
    @Json(name = "want_to_continue_old_bpjs_on_sampingan")
    var want_to_continue_old_bpjs_on_sampingan: String?,
    @Json(name = "want_to_be_registered_with_bpjs_of_health_on_sampingan")
    var want_to_be_registered_with_bpjs_of_health_on_sampingan: String?,
    @Json(name = "vaccine_status") var vaccine_status: String?,
    @Json(name = "vaccine_proof_image_url") var vaccine_proof_image_url: String?,
)
