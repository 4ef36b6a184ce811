/*
 * Translated title, placeholder and help text; UiSchemaRule.safeTitle reads its title.
 */
package com.brirotec.app.data.remote.model

@Deprecated("duplicate with :dynamicforms")
data class UiTranslateRule(
    val uiTitle: String? = null,
    val uiPlaceHolder: String? = null,
    val uiHelp: String? = null
)
