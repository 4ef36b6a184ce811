/*
 * Groups a list of SystemEnum values under one type string.
 */
package com.brirotec.app.data.remote.model.general

data class SystemEnumModel(
    val type: String,
    val values: List<SystemEnum>
)
