/*
 * Carries one section's schema rule: title, type, raw Gson properties, required field names and
 * allOf conditional rules.
 */
package com.brirotec.dynamicforms.model

import com.google.gson.JsonObject

data class SectionSchemaRule(
    val title: String,
    val type: String,
    val description: String? = "",
    val nextSectionRef: String?,
    val properties: JsonObject?,
    val required: List<String>?,
    val allOf: List<IfElseCondition>?
)
