/*
 * Pairs a submission's identity, title and date with its SyncStatus.
 */
package com.brirotec.app.data.remote.model

import com.brirotec.app.core.constants.SyncStatus
import java.util.Date

/**
 * The last three properties have defaults, so callers may omit them.
 */
data class PostSubmission(
    val id: Long,
    val submissionId: Int,
    val agentSubmissionId: Int?,
    val title: String,
    val date: Date,
    val status: SyncStatus,
    val type: String,
    val submissionDetail: SubmissionDetail? = null,
    val isQuestionSection: Boolean = false,
    val checkType: String? = null,
)
