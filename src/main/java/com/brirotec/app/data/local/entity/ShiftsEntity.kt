/*
 * Groups one project's shifts for an ISO week, with optional total, limit and offset paging
 * counts.
 */
package com.brirotec.app.data.local.entity

import com.brirotec.app.data.remote.model.Shift

/**
 * The mutable projectId and isoWeek default to 0 and can be set after construction.
 */
data class ShiftsEntity(
    var projectId: Int = 0,
    var isoWeek: Int = 0,
    val total: Int?,
    val limit: Int?,
    val offset: Int?,
    val data: List<Shift>,
)
