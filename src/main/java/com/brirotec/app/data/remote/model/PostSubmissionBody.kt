/*
 * Moshi-mapped request body carrying a submission's answers, with optional snake_case timestamps
 * for offline submission and drafting that default to null.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Both ids are nullable, and individual answer values may themselves be null.
 */
data class PostSubmissionBody(
    @Json(name = "submission_id")
    val submissionId: Int?,
    @Json(name = "assignment_title_id")
    val assignmentTitleId: Int?,
    @Json(name = "answer_schema")
    val answerSchema: Map<String, Any?>,
    @Json(name = "submitted_offline_at")
    val submittedOfflineAt: String? = null,
    @Json(name = "start_filling_at")
    val startFillingAt: String? = null,
    @Json(name = "first_drafted_at")
    val firstDraftedAt: String? = null,
    @Json(name = "last_drafted_at")
    val lastDraftedAt: String? = null
)
