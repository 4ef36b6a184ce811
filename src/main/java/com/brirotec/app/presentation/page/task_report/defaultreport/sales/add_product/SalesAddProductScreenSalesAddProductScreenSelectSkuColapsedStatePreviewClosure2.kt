/*
 * Callback with no arguments; calling it has no effect and returns Unit.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

internal object SalesAddProductScreenSalesAddProductScreenSelectSkuColapsedStatePreviewClosure2 : Function0<Unit> {
    override fun invoke(): Unit {}
}
