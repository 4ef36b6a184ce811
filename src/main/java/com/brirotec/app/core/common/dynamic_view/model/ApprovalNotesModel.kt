package com.brirotec.app.core.common.dynamic_view.model

/**
 * A reviewer's verdict on one answer of a task report: the notes and the approval status
 * ("approve", "reject"); either may be absent.
 */
data class ApprovalNotesModel(
    val notes: String?,
    val approvalStatus: String?,
)
