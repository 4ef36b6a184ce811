/*
 * A stateless callback object that accepts an Int and performs no action.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

internal object SalesReportFormScreenSalesReportItemPreviewClosure3 : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
