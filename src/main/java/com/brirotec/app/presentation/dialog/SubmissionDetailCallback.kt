/*
 * Callback to open a submission, given its project id, submission id and a question-section flag.
 */
package com.brirotec.app.presentation.dialog

interface SubmissionDetailCallback {
    fun navigateToSubmission(projectId: Int, submissionId: Int, isQuestionSection: Boolean)
}
