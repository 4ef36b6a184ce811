package com.brirotec.app.data.remote.model

/**
 * Body of a time (check-in / check-out) submission; property names are the JSON keys. Absent
 * values are left out of the request.
 */
data class TimeSubmissionBody(
    val submission_id: Int,
    val latitude: Double,
    val longitude: Double,
    val type: String? = null,
    val check_with: String? = null,
    val code: String? = null,
    val file_url: String? = null,
    val timestamp: String? = null,
    val attendance_state: String? = null,
    val attendance_type: String? = null
)
