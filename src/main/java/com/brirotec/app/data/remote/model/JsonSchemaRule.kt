/*
 * Describes one JSON-schema-style field rule and keeps its nested items, enums and combinators as
 * raw Gson trees rather than typed objects.
 */
package com.brirotec.app.data.remote.model

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Only title and type are required; a rule built without them gets bounds of 1 and new empty Gson
 * containers, while oneOf, anyOf, allOf, ref, maxItems and properties stay null.
 */
@Deprecated("duplicate with :dynamicforms")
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
    val enumNames: JsonArray? = JsonArray(),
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
