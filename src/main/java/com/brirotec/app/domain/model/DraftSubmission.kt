/*
 * Holds a draft form submission for an agent and a project: its notes, answer schema, file ids,
 * optional assignment, a checked flag and its draft and first-open times, kept as plain strings.
 * The companion builds a sample draft with filled-in defaults.
 */
package com.brirotec.app.domain.model

import androidx.compose.runtime.Stable
import com.brirotec.app.data.remote.model.AssignmentData

/**
 * As a data class, equality, hashing and copy cover all twelve properties, so two drafts sharing
 * an id but differing in any other field are not equal.
 */
@Stable
data class DraftSubmission(
    val id: Int = 0,
    val agentId: Int,
    val projectId: Int,
    val assignmentId: Int? = null,
    val draftNotes: String,
    val answerSchema: String,
    val filesId: String,
    val firstDraftedAt: String,
    val lastDraftedAt: String,
    val isChecked: Boolean = false,
    val draftAssignment: AssignmentData?,
    val dateFirstOpen: String
    ){
    companion object {
        /**
         * Every argument has a default. draftAssignment is always null here, and assignmentId
         * defaults to 0 rather than the constructor's null.
         */
        fun dummy(
            agentId: Int = 0,
            projectId: Int = 0,
            lastDraftedAt: String = "24 Sep 2022 17:00 WIB",
            assignmentId: Int = 0,
            firstDraftedAt: String = "24 Sep 2022 17:00 WIB",
            draftNotes: String = "Warung bu Tini Wulan Sari Warung bu Tini Wulan Sari",
            id: Int = 0,
            answerSchema: String = "",
            filesId: String = "",
            isChecked: Boolean = false,
            dateFirstOpen: String = ""
        ) : DraftSubmission = DraftSubmission(
            id = id,
            agentId = agentId,
            projectId = projectId,
            assignmentId = assignmentId,
            draftNotes = draftNotes,
            answerSchema = answerSchema,
            filesId = filesId,
            firstDraftedAt = firstDraftedAt,
            lastDraftedAt = lastDraftedAt,
            isChecked = isChecked,
            draftAssignment = null,
            dateFirstOpen = dateFirstOpen
        )
    }
}
