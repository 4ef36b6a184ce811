/*
 * Carries an attendance submission that Moshi writes to JSON under the snake_case keys named in
 * its annotations.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Callers must supply check_type and actionTimestamp, which are non-null with no default;
 * force_submit is false unless set, and location is a non-null list whose elements may be null.
 */
data class PostAttendanceBody constructor(
    @Json(name = "branch_shift_id")
    val branch_shift_id: Int?,
    @Json(name = "attendance_type")
    val attendance_type: String?,
    @Json(name = "location")
    val location: List<Double?>,
    @Json(name = "notes")
    val notes: String?,
    @Json(name = "code")
    val code: String?,
    @Json(name = "selfie_url")
    val selfie_url: String?,
    @Json(name = "check_type")
    val check_type: String,
    @Json(name= "force_submit")
    val force_submit: Boolean = false,
    @Json(name= "action_timestamp")
    val actionTimestamp: String
)
