/*
 * Holds one work-history record for Moshi to turn into JSON, mapping each nullable, mutable
 * property to a snake_case key through its @Json name.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class WorkRelationBody(
    @Json(name = "agent_id")
    var agentId: Int?,
    @Json(name = "work_type")
    var workType: String?,
    @Json(name = "company_name")
    var companyName: String?,
    @Json(name = "join_date")
    var joinDate: String?,
    @Json(name = "end_date")
    var endDate: String?,
    @Json(name = "position")
    var position: String?,
    @Json(name = "bpjs_number")
    var bpjsNumber: String?,
    @Json(name = "bpjs_insurance_number")
    var bpjsInsuranceNumber: String?,
)
