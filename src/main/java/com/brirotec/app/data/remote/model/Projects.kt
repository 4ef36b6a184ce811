/*
 * Models a project list response with paging metadata and three assignment totals, with JSON keys
 * mapped by Moshi annotations; data can be reassigned.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class Projects(
    @Json(name = "data")
    var data: List<Project>,
    @Json(name = "meta")
    val meta: Meta,
    @Json(name = "total_assignment_target")
    val totalAssignmentTarget: Int,
    @Json(name = "total_finished_assignment")
    val totalFinishedAssignment: Int,
    @Json(name = "total_unfinished_assignment")
    val totalUnfinishedAssignment: Int,
)
