/*
 * A shared (Int) -> Unit whose empty invoke ignores the value.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

internal object SalesReportFormScreenSalesReportItemPreviewClosure4 : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
