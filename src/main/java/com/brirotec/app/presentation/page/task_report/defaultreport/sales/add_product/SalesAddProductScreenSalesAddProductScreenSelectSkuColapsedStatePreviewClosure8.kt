/*
 * A singleton callback taking a nullable Int that discards any value, null included.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

internal object SalesAddProductScreenSalesAddProductScreenSelectSkuColapsedStatePreviewClosure8 : (Int?) -> Unit {
    override fun invoke(integer: Int?) {}
}
