/*
 * Holds optional UI display rules for one form field, with a title lookup that falls back to
 * translated text.
 */
package com.brirotec.app.data.remote.model

import com.google.gson.JsonObject

@Deprecated("duplicate with :dynamicforms")
data class UiSchemaRule(
    val order: Int? = 0,
    val uiTitle: String? = null,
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
    val uiCurrency: String? = null
) {
    /**
     * Returns uiTitle when set, else uiTranslate's uiTitle; null when both are absent.
     */
    val safeTitle: String?
        get() = uiTitle ?: uiTranslate?.uiTitle
}
