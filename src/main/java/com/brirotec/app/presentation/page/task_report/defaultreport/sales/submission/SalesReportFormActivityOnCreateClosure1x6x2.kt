package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

/**
 * Returns a callback that calls the activity's forward action when invoked.
 */
internal fun SalesReportFormActivityOnCreateClosure1x6x2(activity: SalesReportFormActivity) =
    fun () {
        activity.forward()
    }
