/*
 * A shared (Int) -> Unit whose invoke discards its argument and returns.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

internal object SalesReportFormScreenSalesReportItemHaveDataChangedPreviewClosure4 : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
