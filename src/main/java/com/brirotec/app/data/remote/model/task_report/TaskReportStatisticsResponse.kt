/*
 * Maps the cumulative_number_of_submissions field of a JSON response to one Int through a
 * generated Moshi adapter.
 */
package com.brirotec.app.data.remote.model.task_report

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskReportStatisticsResponse(
    @Json(name = "cumulative_number_of_submissions") val cumulativeNumberOfSubmissions: Int
)
