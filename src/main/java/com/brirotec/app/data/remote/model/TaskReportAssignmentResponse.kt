/*
 * Models a digital-form assignment read from JSON: its ids, title and form type, with the
 * submission count against a per-day limit.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so a missing key parses to null rather than failing.
 */
@JsonClass(generateAdapter = true)
data class TaskReportAssignmentResponse(
    @Json(name = "digital_form_id") val digitalFormId: Int? = null,
    @Json(name = "id") val id: Int? = null,
    @Json(name = "number_of_submissions") val numberOfSubmissions: Int? = null,
    @Json(name = "submission_limit_per_day") val submissionLimitPerDay: Int? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "digital_form_type") val digitalFormType: String? = null
)
