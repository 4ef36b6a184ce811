/*
 * Two-case assignment target whose toString gives the string branch or partner, also kept as
 * constants for reuse.
 */
package com.brirotec.app.domain.model

sealed class ReportAssignmentForTypeEnum {
    object Branch: ReportAssignmentForTypeEnum()
    object Partner: ReportAssignmentForTypeEnum()

    companion object {
        const val ASSIGNMENT_FOR_BRANCH = "branch"
        const val ASSIGNMENT_FOR_PARTNER = "partner"
    }

    override fun toString() = when(this) {
        is Branch -> ASSIGNMENT_FOR_BRANCH
        is Partner -> ASSIGNMENT_FOR_PARTNER
    }
}
