/*
 * Forwards a tapped task report to the fragment's handler and keeps only the fragment reference,
 * so the fragment alone decides what happens.
 */
package com.brirotec.app.presentation.page.job

import com.brirotec.app.domain.model.TaskReport

/**
 * Click on a task report card of the home carousel: opens that report's form.
 */
class JobFragmentHandleTaskReportClosure1x1(
    private val fragment: JobFragment
) : (TaskReport) -> Unit {
    override fun invoke(taskReport: TaskReport) {
        fragment.handleOnClickItemTaskReport(taskReport)
    }
}
