package com.brirotec.app.data.remote.model.task_report

import com.squareup.moshi.Json

/**
 * One sent custom task report as the history detail reopens it: the form's schemas with the
 * agent's answers, the reviewer's notes, and the header fields the screen shows. status is the
 * raw value statusEnum() reads.
 */
data class TaskReportSubmissionDetail(
    @Json(name = "id") val id: Int,
    @Json(name = "status") val status: String,
    @Json(name = "question_schema") val questionSchema: Map<String, Any>,
    @Json(name = "ui_schema") val uiSchema: Map<String, Any>,
    @Json(name = "answer_schema") val answerSchema: Map<String, Any>?,
    @Json(name = "approval_notes") val approvalNotes: Map<String, Any>?,
    @Json(name = "bulk_approval_notes") val bulkApprovalNotes: String?,
    @Json(name = "report_assignments_digital_form_id") val reportAssignmentDigitalFormsId: Int?,
    @Json(name = "entity_name") val entityName: String?,
    @Json(name = "report_date") val reportDate: String?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "form_title") val formTitle: String?,
    @Json(name = "form_description") val formDescription: String?,
    @Json(name = "banner_image_url") val bannerImageUrl: String?,
    @Json(name = "training_material") val trainingMaterial: String?
)
