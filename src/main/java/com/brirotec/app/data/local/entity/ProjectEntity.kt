/*
 * Holds one project record as a plain data class whose snake_case fields and nested remote types
 * (assignment, current shifts, payment info) carry project data together, with nullable fields for
 * values that may be absent.
 */
package com.brirotec.app.data.local.entity

import com.brirotec.app.data.remote.model.PaymentInfo
import com.brirotec.app.data.remote.model.ProjectAssignment
import com.brirotec.app.data.remote.model.Shift

/**
 * Every field, including the mutable type that defaults to an empty string, sits in the primary
 * constructor, so equals, hashCode and copy all take type into account.
 */
data class ProjectEntity(
    val id: Int,
    val client_id: Int,
    val title: String,
    val status: String,
    val category: String,
    val description: String,
    val short_description: String,
    val currency: String,
    val photo_url: String,
    val address: String?,
    val location: List<Double>?,
    val cover_photo_url: String?,
    val featured_photo_url: String?,
    val tags: List<String>?,
    val start_date: String,
    val end_date: String,
    val count_agent_submission: Int?,
    val max_submission: Int?,
    val schema_version: Int?,
    val created_at: String,
    val updated_at: String?,
    val deleted_at: String?,
    val state: String?,
    val has_assignment: Boolean?,
    val assignment: ProjectAssignment?,
    val has_shift: Boolean?,
    val current_shifts: List<Shift>?,
    val submission_id: Int?,
    val next_shift_at: String?,
    val attendance_method: String?,
    val criteria: String?,
    val payment_info: PaymentInfo?,
    val is_checkout_required: Boolean?,
    var type: String = ""
)
