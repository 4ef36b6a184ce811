/*
 * A singleton callback taking a nullable Int; both null and non-null values are ignored.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

internal object SalesAddProductScreenSalesAddProductScreenSelectSkuExpandedStatePreviewClosure3 : (Int?) -> Unit {
    override fun invoke(integer: Int?) {}
}
