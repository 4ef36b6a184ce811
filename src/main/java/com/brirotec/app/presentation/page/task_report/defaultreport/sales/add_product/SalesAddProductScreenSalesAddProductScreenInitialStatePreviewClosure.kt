/*
 * Callback with no arguments whose invoke does nothing and returns Unit.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

internal object SalesAddProductScreenSalesAddProductScreenInitialStatePreviewClosure : Function0<Unit> {
    override fun invoke(): Unit {}
}
