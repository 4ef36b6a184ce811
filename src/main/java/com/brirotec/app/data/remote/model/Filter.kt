/*
 * Holds a name and a value, plus an isSelected flag that can change and starts false.
 */
package com.brirotec.app.data.remote.model

data class Filter(
    var isSelected: Boolean = false,
    val name: String,
    val value: String
)
