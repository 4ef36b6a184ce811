/*
 * A singleton callback that accepts an Int and a String and discards both unread.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

internal object SalesReportFormScreenSalesReportItemPreviewClosure5 : (Int, String) -> Unit {
    override fun invoke(value: Int, text: String) {}
}
