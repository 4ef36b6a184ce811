/*
 * A singleton (Int) -> Unit that drops the given value without effect.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

internal object SalesReportFormScreenSalesReportItemHaveDataChangedPreviewClosure2 : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
