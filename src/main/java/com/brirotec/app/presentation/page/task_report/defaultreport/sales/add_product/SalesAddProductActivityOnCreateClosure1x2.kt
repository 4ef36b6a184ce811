/*
 * Calling it with no arguments runs the activity's skuNameFieldClick handler, and it keeps no
 * state.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

internal class SalesAddProductActivityOnCreateClosure1x2(
    private val activity: SalesAddProductActivity
) : () -> Unit {
    override fun invoke() {
        activity.skuNameFieldClick()
    }
}
