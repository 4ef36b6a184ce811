/*
 * Models one submission's full detail as read from JSON through Moshi, with each property bound by
 * @Json to its snake_case key. A companion factory builds complete instances with placeholder
 * values, so callers can create one without a server response.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * The ui and answer schemas stay as untyped maps, while the question and rejected-reason schemas
 * use typed models. Timestamps stay as raw strings and are never parsed here. As a data class it
 * compares by value, so two details with equal fields are equal.
 */
data class SubmissionDetail(
    @Json(name = "id") val id: Int,
    @Json(name = "submission_id") val submissionId: Int,
    @Json(name = "assignment_title_id") val assignmentTitleId: Int?,
    @Json(name = "agent_id") val agentId: Int,
    @Json(name = "status") val status: String,

    // Schema dari backend
    @Json(name = "question_schema") val questionSchema: QuestionSchema,
    @Json(name = "ui_schema") val uiSchema: Map<Any, Any>,
    @Json(name = "answer_schema") val answerSchema: Map<Any, Any>,
    @Json(name = "rejected_reason_schema") val rejectedReasonSchema: RejectedReasonSchema?,

    @Json(name = "project_title") val projectTitle: String,
    @Json(name = "project_id") val projectId: Int,
    @Json(name = "project_status") val projectStatus: String,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "deleted_at") val deletedAt: String?,

    @Json(name = "schema_version") val schemaVersion: Int?,
    @Json(name = "required_checkout") val requiredCheckout: Boolean,
    @Json(name = "max_submission") val maxSubmission: Int?,
    // Jumlah submission agent
    @Json(name = "count_agent_submission") val countAgentSubmission: Int,

    @Json(name = "assignment_heading") val assignmentHeading: String?,
    @Json(name = "assignment_title") val assignmentTitle: String?,
    @Json(name = "assignment_description") val assignmentDescription: String?,
    @Json(name = "assignment_type") val assignmentType: String?,
    @Json(name = "assignment_id") val assignmentId: Int?,
    @Json(name = "revised_at") val revisedAt: String?,
    @Json(name = "schedule") val schedule: List<String>?
) {
    // The factory's parameter order differs from the constructor's. Callers should pass arguments
    // by name.
    companion object {
        /**
         * Defaults are zero, empty or null, except questionSchema and rejectedReasonSchema, which
         * come from their own dummies. The rejectedReasonSchema parameter is non-null, so this
         * factory cannot produce a detail without one. The body passes values by position in
         * constructor order, so any reordering or new property in the constructor must be matched
         * here.
         */
        fun provideDummy(
            status: String = "",
            createdAt: String = "",
            id: Int = 0,
            schedule: List<String>? = null,
            assignmentId: Int? = null,
            answerSchema: Map<Any, Any> = emptyMap(),
            uiSchema: Map<Any, Any> = emptyMap(),
            questionSchema: QuestionSchema = QuestionSchema.provideDummy(),
            agentId: Int = 0,
            assignmentDescription: String? = null,
            submissionId: Int = 0,
            assignmentHeading: String? = null,
            assignmentTitle: String? = null,
            assignmentTitleId: Int? = null,
            countAgentSubmission: Int = 0,
            assignmentType: String? = null,
            maxSubmission: Int? = null,
            deletedAt: String? = null,
            projectId: Int = 0,
            projectStatus: String = "",
            projectTitle: String = "",
            rejectedReasonSchema: RejectedReasonSchema = RejectedReasonSchema.provideDummy(),
            requiredCheckout: Boolean = false,
            revisedAt: String? = null,
            schemaVersion: Int? = null,
            updatedAt: String? = null
        ) = SubmissionDetail(
            id, submissionId, assignmentTitleId, agentId, status,
            questionSchema, uiSchema, answerSchema, rejectedReasonSchema,
            projectTitle, projectId, projectStatus, createdAt, updatedAt, deletedAt,
            schemaVersion, requiredCheckout, maxSubmission, countAgentSubmission,
            assignmentHeading, assignmentTitle, assignmentDescription, assignmentType,
            assignmentId, revisedAt, schedule
        )
    }
}
