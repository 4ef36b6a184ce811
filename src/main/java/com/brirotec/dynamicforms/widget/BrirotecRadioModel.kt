/*
 * Immutable option: display title, submitted value, plus optional custom-value fields.
 */
package com.brirotec.dynamicforms.widget

data class BrirotecRadioModel(
    val title : String,
    val value : String,
    val isCustomOptionValue: Boolean = false,
    val customOptionValue: String? = null
)
