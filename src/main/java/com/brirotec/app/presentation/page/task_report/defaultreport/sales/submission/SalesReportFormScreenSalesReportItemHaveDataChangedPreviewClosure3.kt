/*
 * A stateless callback object taking an Int; the value is ignored.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

internal object SalesReportFormScreenSalesReportItemHaveDataChangedPreviewClosure3 : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
