/*
 * Pairs an optional Gson object of properties with optional required names.
 */
package com.brirotec.app.data.remote.model

import com.google.gson.JsonObject

@Deprecated(message = "duplicate with :dynamicforms")
data class IfElseDetail(
    val properties: JsonObject?,
    val required: List<String>?,
)
