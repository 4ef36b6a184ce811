/*
 * Accepts a String and ignores it, so calling it changes nothing.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

internal object SalesAddProductScreenSalesAddProductScreenSelectSkuColapsedStatePreviewClosure10 : Function1<String, Unit> {
    override fun invoke(it: String): Unit {}
}
