/*
 * Passes a sales count that may be null straight to the activity's updateSales, without checking
 * or converting it.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

internal class SalesAddProductActivityOnCreateClosure1x3(
    private val activity: SalesAddProductActivity
) : (Int?) -> Unit {
    override fun invoke(sales: Int?) {
        activity.updateSales(sales)
    }
}
