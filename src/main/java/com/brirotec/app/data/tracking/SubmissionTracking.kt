/*
 * Holds a submission id, zero by default, and an optional assignment id.
 */
package com.brirotec.app.data.tracking

class SubmissionTracking {
    var submissionId: Int = 0
    var assignmentId: Int? = null
}
