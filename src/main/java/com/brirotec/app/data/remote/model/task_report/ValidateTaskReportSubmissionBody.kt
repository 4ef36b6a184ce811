/*
 * Holds a digital form id, a map of answers and an optional revised submission id, with Moshi's
 * JSON field names.
 */
package com.brirotec.app.data.remote.model.task_report

import com.squareup.moshi.Json

/**
 * Answer values are typed Any, so Moshi writes each one according to its runtime type.
 */
data class ValidateTaskReportSubmissionBody(
	@Json(name = "report_assignment_digital_form_id") val reportAssignmentDigitalFormId: Int,
	@Json(name = "answer_section") val answerSection: Map<String, Any>,
	@Json(name = "revised_submission_id") val revisedSubmissionId: Int? = null,
)
