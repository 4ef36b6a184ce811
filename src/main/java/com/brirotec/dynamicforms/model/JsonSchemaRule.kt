package com.brirotec.dynamicforms.model

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The JSON schema of one field; Gson tree types hold the raw schema parts. As in the app's copy,
 * sizes left out default to 1.
 */
data class JsonSchemaRule(
    val title: String,
    val type: String,
    val description: String? = "",
    val minimum: Int? = 1,
    val maximum: Int? = 1,
    val minLength: Int? = 1,
    val maxLength: Int? = 1,
    val items: JsonObject? = JsonObject(),
    val enum: JsonArray? = JsonArray(),
    val enumSection: JsonArray? = JsonArray(),
    val format: String? = null,
    val pattern: String? = null,
    val oneOf: JsonArray? = null,
    val anyOf: JsonArray? = null,
    val allOf: JsonArray? = null,
    val ref: String? = null,
    val maxItems: Int? = null,
    val valuePrefix: String? = null,
    val properties: JsonObject? = null,
)
