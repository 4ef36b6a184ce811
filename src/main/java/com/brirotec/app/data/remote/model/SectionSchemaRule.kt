/*
 * Holds one section's schema as it arrives: title, type, raw JSON properties, required field names
 * and conditional rules.
 */
package com.brirotec.app.data.remote.model

import com.google.gson.JsonObject

@Deprecated("duplicate with :dynamicforms")
data class SectionSchemaRule(
        val title: String,
        val type: String,
        val description: String? = "",
        val nextSectionRef: String?,
        val properties: JsonObject?,
        val required: List<String>?,
        val allOf: List<IfElseCondition>?
)
