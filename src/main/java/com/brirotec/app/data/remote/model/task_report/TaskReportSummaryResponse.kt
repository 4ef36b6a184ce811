package com.brirotec.app.data.remote.model.task_report

import com.squareup.moshi.Json

/**
 * How many reports the agent sent for one form. Every field defaults to null, so missing JSON keys
 * still parse.
 */
data class TaskReportSummaryResponse(

    @Json(name = "form_id")
    val formId: Int? = null,

    @Json(name = "form_title")
    val formTitle: String? = null,

    @Json(name = "number_of_submissions")
    val numberOfSubmissions: Int? = null
)
