/*
 * Reacts to an assignment list response by asking the view model for the history of each
 * assignment that has at least one approved, pending or rejected submission. Responses in any
 * status other than success are ignored.
 */
package com.brirotec.app.presentation.page.job

import com.brirotec.app.data.remote.model.Assignment
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.Status

class AssignmentsObserver(
    private val model: JobViewModel
) : (Resource<Assignment>) -> Unit {

    override fun invoke(resource: Resource<Assignment>) {
        when (resource.status) {
            Status.SUCCESS -> {
                resource.data?.data?.forEach {
                    // A null count counts as zero, so an assignment whose three counts are all
                    // null or zero gets no history request.
                    val hasApprovedSubmission = (it.number_of_approved_submission ?: 0) > 0
                    val hasPendingSubmission = (it.number_of_pending_submission ?: 0) > 0
                    val hasRejectedSubmission = (it.number_of_rejected_submission ?: 0) > 0

                    if (hasApprovedSubmission || hasPendingSubmission || hasRejectedSubmission) {
                        model.getAssignmentHistory(it.id)
                    }
                }
            }

            else -> Unit
        }
    }
}
