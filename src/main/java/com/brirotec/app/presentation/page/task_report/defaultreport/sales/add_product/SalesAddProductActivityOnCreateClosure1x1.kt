/*
 * Calling it with no arguments asks the activity's back-press dispatcher to perform back
 * navigation.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

internal class SalesAddProductActivityOnCreateClosure1x1(
    private val activity: SalesAddProductActivity
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
