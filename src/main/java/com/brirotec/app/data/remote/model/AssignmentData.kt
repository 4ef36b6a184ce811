package com.brirotec.app.data.remote.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One assignment of a project as the assignment list returns it. status and assignmentType are set
 * by the list screen after loading; schemaVersion is taken from the project.
 */
@Parcelize
data class AssignmentData(
    var _schemaVersion: Int? = null,
    var assignmentType: String? = null,
    var status: String = "",
    val agent_id: Int = 0,
    val assignment_heading_id: Int = 0,
    val title: String = "",
    val description: String? = null,
    val number_of_target: Int? = null,
    val external_link: String? = null,
    val revised_at: String? = null,
    val id: Int = 0,
    val created_at: String = "",
    val updated_at: String = "",
    val heading: String? = null,
    val agent_submission_id: Int? = null,
    val project_id: Int? = null,
    val number_of_approved_submission: Int? = null,
    val number_of_rejected_submission: Int? = null,
    val number_of_pending_submission: Int? = null,
) : Parcelable {
    /** Kept in _schemaVersion, so it is parcelled with the assignment to the screens it opens. */
    var schemaVersion: Int?
        get() = _schemaVersion
        set(value) { _schemaVersion = value }
}
