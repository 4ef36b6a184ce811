/*
 * A stateless singleton no-argument callback; every call returns immediately with no effect.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

internal object SalesReportFormScreenBottomPreviewClosure2 : () -> Unit {
    override fun invoke() {}
}
