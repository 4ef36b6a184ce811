/*
 * Pairs a raw Gson JSON object of properties with an optional list of required names.
 */
package com.brirotec.dynamicforms.model

import com.google.gson.JsonObject

data class IfElseDetail(
    val properties: JsonObject?,
    val required: List<String>?
)
