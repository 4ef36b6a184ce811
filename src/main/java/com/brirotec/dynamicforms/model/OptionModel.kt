package com.brirotec.dynamicforms.model

/**
 * One choice of a select, radio or checkbox field: the value sent with the answers ([const]), the
 * label shown ([title]), the section it jumps to and whether picking it opens a free-text value.
 */
data class OptionModel(
    val const: Any,
    val title: String,
    val sectionTargetRef: String? = null,
    val _isCustomOptionValue: Boolean? = null
)
