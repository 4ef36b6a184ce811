/*
 * Immutable data holder for one dropdown entry, and its optional fields default to null.
 */
package com.brirotec.dynamicforms.widget

data class BrirotecDropdownModel(
    val id: Int,
    val title: String,
    val value: String? = null,
    val titleOnSelected: String? = null,
    val constValue: Any? = null
)
