/*
 * A callback over an Int whose empty body leaves every call without effect.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

internal object SalesReportItemScreenSalesReportItemHaveDataChangedPreviewClosure4 : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
