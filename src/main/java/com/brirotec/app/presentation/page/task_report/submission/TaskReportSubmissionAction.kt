/*
 * Where a submission page sits: the only page, or the first, a middle or the last.
 */
package com.brirotec.app.presentation.page.task_report.submission

enum class TaskReportSubmissionAction {
    SINGLE_PAGE,
    FIRST_PAGE,
    MIDDLE_PAGE,
    LAST_PAGE
}
