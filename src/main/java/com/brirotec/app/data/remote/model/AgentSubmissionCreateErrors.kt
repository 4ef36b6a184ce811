/*
 * Enumerates error cases for creating a submission, each tied to text for an error dialog.
 */
package com.brirotec.app.data.remote.model

import com.brirotec.app.R

/**
 * titleRes and descRes are R.string resource IDs rather than text, so resolve them through a
 * Context or Resources before showing them.
 */
enum class AgentSubmissionCreateErrors(var titleRes: Int, var descRes: Int) {
    NOT_BELONGS(
        R.string.dialog_error_not_belongs_title,
        R.string.dialog_error_not_belongs_desc
    ),
    ALREADY_APPROVED(
        R.string.dialog_error_already_approved_title,
        R.string.dialog_error_already_approved_desc
    ),
    INVALID_ASSIGNMENT(
        R.string.dialog_error_invalid_assignment_title,
        R.string.dialog_error_invalid_assignment_desc
    ),
    ASSIGNMENT_FULFILLED(
        R.string.dialog_error_fulfilled_assignment_title,
        R.string.dialog_error_fulfilled_assignment_desc
    );
}
