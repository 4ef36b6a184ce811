/*
 * Describes the JSON body for a form submission: an answer map, the form assignment id, a location
 * list of Doubles, and optional shift, date, session, entity, attendance and timing values.
 */
package com.brirotec.app.data.remote.model.task_report

import com.squareup.moshi.Json

/**
 * Callers must pass answerSchema, reportAssignmentsDigitalFormId and location, and must pass
 * shiftId, reportDate, entity and sessionId even when null; the fields defaulting to null may be
 * left out.
 */
data class TaskReportSubmissionBody(
    @Json(name = "answer_schema") val answerSchema: Map<String, Any>,
    @Json(name = "shift_id") val shiftId: Int?,
    @Json(name = "report_date") val reportDate: String?,
    @Json(name = "report_assignments_digital_form_id") val reportAssignmentsDigitalFormId: Int,
    @Json(name = "entity") val entity: String?,
    @Json(name = "location") val location: List<Double>,
    @Json(name = "session_id") val sessionId: String?,
    @Json(name = "entity_id") val entityId: Int? = null,

    @Json(name = "first_drafted_at") val firstDraftedAt: String? = null,
    @Json(name = "last_drafted_at") val lastDraftedAt: String? = null,
    @Json(name = "start_filling_at") val startFillingAt: String? = null,

    @Json(name = "partner_attendance_id") val partnerAttendanceId: Int? = null
)
