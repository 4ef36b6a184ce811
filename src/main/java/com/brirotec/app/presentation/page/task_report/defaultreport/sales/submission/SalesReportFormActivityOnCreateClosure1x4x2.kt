package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

/** The filter button opens the SKU filter with the current selection. */
internal fun SalesReportFormActivityOnCreateClosure1x4x2(activity: SalesReportFormActivity): () -> Unit =
    { activity.openFilter() }
