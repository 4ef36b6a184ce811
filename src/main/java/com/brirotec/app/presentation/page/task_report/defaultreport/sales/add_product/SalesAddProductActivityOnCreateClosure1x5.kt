/*
 * Calling it with no arguments runs the activity's addProduct, and it keeps only the activity
 * reference.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

internal class SalesAddProductActivityOnCreateClosure1x5(
    private val activity: SalesAddProductActivity
) : () -> Unit {
    override fun invoke() {
        activity.addProduct()
    }
}
