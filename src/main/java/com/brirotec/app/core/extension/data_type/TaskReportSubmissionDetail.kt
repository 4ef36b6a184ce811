/*
 * Turns a submission detail's status text into a SubmissionDetailStatus, ignoring case, and falls
 * back to PENDING_APPROVAL when nothing matches, so the result is never null.
 */
package com.brirotec.app.core.extension.data_type

import com.brirotec.app.data.remote.model.task_report.TaskReportSubmissionDetail

import java.util.Locale

fun TaskReportSubmissionDetail.statusEnum(): SubmissionDetailStatus? {
    return try {
        SubmissionDetailStatus.valueOf(status.uppercase(Locale.ROOT))
    }
    catch (e: Exception) {
        SubmissionDetailStatus.PENDING_APPROVAL
    }
}
