/*
 * Passes a price that may be null straight to the activity's updatePrice, without checking or
 * converting it.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

internal class SalesAddProductActivityOnCreateClosure1x4(
    private val activity: SalesAddProductActivity
) : (Int?) -> Unit {
    override fun invoke(price: Int?) {
        activity.updateSalesPrice(price)
    }
}
