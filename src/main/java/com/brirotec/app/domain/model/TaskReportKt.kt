@file:JvmName("TaskReportKt")

package com.brirotec.app.domain.model

import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.TaskReportAssignmentResponse

/**
 * Missing numeric fields become 0, which the target methods read as no limit or no submissions.
 */
fun BaseResponseData<TaskReportAssignmentResponse>.toTaskReports(): TaskReports {
    return TaskReports(
        total,
        data.map {
            TaskReport(
                id = it.id ?: 0,
                title = it.title.orEmpty(),
                digitalFormId = it.digitalFormId ?: 0,
                submissionLimitPerDay = it.submissionLimitPerDay ?: 0,
                numberOfSubmissions = it.numberOfSubmissions ?: 0,
                digitalFormType = with(DigitalFormType) { it.digitalFormType?.toDigitalFormType().orDefault() }
            )
        }
    )
}
