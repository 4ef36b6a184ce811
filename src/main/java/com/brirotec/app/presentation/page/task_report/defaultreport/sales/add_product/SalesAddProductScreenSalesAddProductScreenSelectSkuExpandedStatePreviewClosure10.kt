/*
 * A singleton callback that receives a String and discards it without effect.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

internal object SalesAddProductScreenSalesAddProductScreenSelectSkuExpandedStatePreviewClosure10 : (String) -> Unit {
    override fun invoke(it: String) {}
}
