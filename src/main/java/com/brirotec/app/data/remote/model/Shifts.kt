/*
 * Wraps a list of Shift items with nullable total, limit and offset values.
 */
package com.brirotec.app.data.remote.model

data class Shifts(
    val total: Int?,
    val limit: Int?,
    val offset: Int?,
    val data: List<Shift>
)
