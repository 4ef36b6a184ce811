package com.brirotec.app.data.remote.model.task_report

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so missing JSON keys still parse.
 */
@JsonClass(generateAdapter = true)
data class SkuPropertyResponse(

    @Json(name = "client_id")
    val clientId: Int? = null,

    @Json(name = "code")
    val code: String? = null,

    @Json(name = "created_at")
    val createdAt: String? = null,

    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "name")
    val name: String? = null
)
