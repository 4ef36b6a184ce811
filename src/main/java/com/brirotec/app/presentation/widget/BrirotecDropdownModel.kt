/*
 * Plain data record describing one dropdown entry and its optional values.
 */
package com.brirotec.app.presentation.widget

data class BrirotecDropdownModel(
    val id: Int,
    val title: String,
    val value: String? = null,
    val titleOnSelected: String? = null,
    val constValue: Any? = null
)
