/*
 * Immutable data holder pairing optional notes text with an approval status string; either may be
 * null.
 */
package com.brirotec.dynamicforms.model

data class ApprovalNotesModel(
    val notes: String?,
    val approvalStatus: String?,
)
