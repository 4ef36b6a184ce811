/*
 * Holds one selectable option; const has no fixed type, and the last two fields default to null.
 */
package com.brirotec.app.core.common.dynamic_view.model

@Deprecated("duplicate with :dynamicforms")
data class OptionModel(
    val const: Any,
    val title: String,
    val sectionTargetRef: String? = null,
    val _isCustomOptionValue: Boolean? = null
)
