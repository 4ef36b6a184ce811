/*
 * Callback that takes a String, ignores it and returns Unit without effect.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

internal object SalesAddProductScreenSalesAddProductScreenInitialStatePreviewClosure10 : Function1<String, Unit> {
    override fun invoke(it: String): Unit {}
}
