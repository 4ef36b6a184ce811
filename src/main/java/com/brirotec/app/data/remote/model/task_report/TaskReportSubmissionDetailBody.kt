package com.brirotec.app.data.remote.model.task_report

import com.squareup.moshi.Json

/**
 * The revised answers of a custom task report, one entry per section name plus "skipped_answers".
 */
data class TaskReportSubmissionDetailBody(
    @Json(name = "single_answers") val singleAnswers: Map<String, Map<String, Any?>>
)
