package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

/** Search text changes reload the SKU list with the text as query. */
internal fun SalesReportFormActivityOnCreateClosure1x4x1(activity: SalesReportFormActivity): (String) -> Unit =
    { query -> activity.search(query) }
