/*
 * Request payload that combines attendance and location bodies with free-text notes and supporting
 * document links, serialized by Moshi under the snake_case keys shown.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class RequestAttendanceBody(
    @Json(name = "attendance")
    val attendance: AttendanceBody?,
    @Json(name = "location_data")
    val location_data: LocationDataBody?,
    @Json(name = "notes")
    val notes: String,
    @Json(name = "supporting_doc_links")
    val supporting_doc_links: List<String>
) {
    companion object {
        /**
         * The defaults nest the dummies of AttendanceBody and LocationDataBody, so a bare call
         * gives filled sub-objects rather than nulls, empty notes and an empty link list.
         */
        fun provideDummy(
            attendance: AttendanceBody? = AttendanceBody.provideDummy(),
            location_data: LocationDataBody? = LocationDataBody.provideDummy(),
            notes: String = "",
            supporting_doc_links: List<String> = listOf()
        ): RequestAttendanceBody {
            return RequestAttendanceBody(
                attendance = attendance,
                location_data = location_data,
                notes = notes,
                supporting_doc_links = supporting_doc_links
            )
        }
    }
}
