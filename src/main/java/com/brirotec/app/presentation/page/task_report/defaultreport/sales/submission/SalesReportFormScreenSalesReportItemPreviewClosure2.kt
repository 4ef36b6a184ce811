/*
 * A singleton (Int) -> Unit; every value passed in is discarded.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

internal object SalesReportFormScreenSalesReportItemPreviewClosure2 : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
