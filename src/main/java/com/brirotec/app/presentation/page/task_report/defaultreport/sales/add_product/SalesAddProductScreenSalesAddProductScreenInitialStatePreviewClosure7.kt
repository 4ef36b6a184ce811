/*
 * No-argument callback; invoking it has no effect.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

internal object SalesAddProductScreenSalesAddProductScreenInitialStatePreviewClosure7 : Function0<Unit> {
    override fun invoke(): Unit {}
}
