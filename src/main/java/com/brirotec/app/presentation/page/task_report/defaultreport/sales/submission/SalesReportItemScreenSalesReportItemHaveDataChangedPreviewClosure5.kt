/*
 * Accepts an index and a string value, ignores both, and has no side effects.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

internal object SalesReportItemScreenSalesReportItemHaveDataChangedPreviewClosure5 : (Int, String) -> Unit {
    override fun invoke(index: Int, value: String) {}
}
