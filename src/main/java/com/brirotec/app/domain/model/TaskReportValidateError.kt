package com.brirotec.app.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Error body of a task-report section validation; for DUPLICATE_ANSWER the payload holds the
 * question keys whose answers clash.
 */
data class TaskReportValidateError(
    @SerializedName("detail") val detail: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("payload") val payload: Map<String, Any?>?
)
