/*
 * Holds optional translated title, placeholder and help texts for a field rule.
 */
package com.brirotec.dynamicforms.model

data class UiTranslateRule(
    val uiTitle: String? = null,
    val uiPlaceHolder: String? = null,
    val uiHelp: String? = null
)
