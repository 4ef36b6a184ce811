/*
 * A shared no-argument callback; calling it has no effect and returns Unit.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

internal object SalesAddProductScreenSalesAddProductScreenSelectSkuColapsedStatePreviewClosure7 : () -> Unit {
    override fun invoke() {}
}
