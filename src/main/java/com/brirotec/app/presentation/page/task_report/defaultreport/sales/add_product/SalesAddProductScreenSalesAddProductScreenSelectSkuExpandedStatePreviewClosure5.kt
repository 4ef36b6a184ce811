/*
 * A no-argument singleton callback that performs no work when invoked.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

internal object SalesAddProductScreenSalesAddProductScreenSelectSkuExpandedStatePreviewClosure5 : () -> Unit {
    override fun invoke() {}
}
