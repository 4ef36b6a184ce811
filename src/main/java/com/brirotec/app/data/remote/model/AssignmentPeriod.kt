/*
 * Carries one assignment's date range and record timestamps, mapped from JSON keys, where end_date
 * may be null.
 */
package com.brirotec.app.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssignmentPeriod(
    @Json(name = "assignment_id")
    val assignment_id: Int,
    @Json(name = "start_date")
    val start_date: String,
    @Json(name = "end_date")
    val end_date: String?,
    @Json(name = "id")
    val id: Int,
    @Json(name = "created_at")
    val created_at: String,
    @Json(name = "updated_at")
    val updated_at: String
) : Parcelable
