/*
 * Holds optional display settings for one form field, with nested translated texts.
 */
package com.brirotec.dynamicforms.model

import com.google.gson.JsonObject

/**
 * Defaults are null, except order (0) and uiOptions (an empty JsonObject).
 */
data class UiSchemaRule(
    val order: Int? = 0,
    val  uiTitle: String? = null,
    val uiWidget: String? = null,
    val uiHelp: String? = null,
    val uiPlaceholder: String? = null,
    val uiDescription: String? = null,
    val uiAccept: String? = null,
    val uiOptions: JsonObject? = JsonObject(),
    val uiTranslate: UiTranslateRule? = null,
    val uiReadOnly: Boolean? = null,
    val uiMinimumLabel: String? = null,
    val uiMaximumLabel: String? = null,
    val uiCurrency: String? = null,
)
