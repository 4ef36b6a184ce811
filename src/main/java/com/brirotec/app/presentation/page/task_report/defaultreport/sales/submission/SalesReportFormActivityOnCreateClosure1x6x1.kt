package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

/**
 * Returns a callback that saves the current sales report as a draft.
 */
internal fun SalesReportFormActivityOnCreateClosure1x6x1(activity: SalesReportFormActivity) =
    fun() {
        activity.saveAsDraft()
    }
