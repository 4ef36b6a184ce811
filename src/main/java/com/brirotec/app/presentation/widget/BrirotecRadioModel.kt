/*
 * Immutable option: a title shown and matched for selection, a value, and optional custom-value
 * data.
 */
package com.brirotec.app.presentation.widget

data class BrirotecRadioModel(
    val title: String,
    val value: String,
    val isCustomOptionValue: Boolean = false,
    val customOptionValue: String? = null
)
