/*
 * Holds one recorded change to an attendance, decoded by Moshi from the snake_case JSON keys named
 * in each @Json annotation. A companion factory builds instances in which every field can be
 * omitted and falls back to an empty or zero value.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class AttendanceChange(
    @Json(name = "id")
    val id: Int,
    @Json(name = "attendance_id")
    val attendance_id: Int,
    @Json(name = "action_log")
    val action_log: Int,
    @Json(name = "type")
    val type: String,
    @Json(name = "changes")
    val changes: Changes?,
    @Json(name = "created_at")
    val created_at: String,
    @Json(name = "notes")
    val notes: String,
    @Json(name = "supporting_doc_link")
    val supporting_doc_link: List<String>?
) {
    companion object {
        /**
         * Parameters come in a different order from the constructor, so pass them by name. The
         * return line puts them back in constructor order. changes defaults to a
         * Changes.provideDummy instance, while supporting_doc_link defaults to null rather than an
         * empty list.
         */
        fun provideDummy(
            notes: String = "",
            attendance_id: Int = 0,
            changes: Changes? = Changes.provideDummy(),
            id: Int = 0,
            type: String = "",
            action_log: Int = 0,
            created_at: String = "",
            supporting_doc_link: List<String>? = null
        ): AttendanceChange {
            return AttendanceChange(id, attendance_id, action_log, type, changes, created_at, notes, supporting_doc_link)
        }
    }
}
