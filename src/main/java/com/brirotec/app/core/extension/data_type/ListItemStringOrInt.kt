package com.brirotec.app.core.extension.data_type

/** A list value that holds either numbers or texts (the other side stays null). */
data class ListItemStringOrInt(
    val intPayload: List<Int>? = null,
    val strPayload: List<String>? = null
)
