/*
 * Callback that accepts a nullable Int, ignores it and does nothing.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

internal object SalesAddProductScreenSalesAddProductScreenInitialStatePreviewClosure3 : Function1<Int?, Unit> {
    override fun invoke(value: Int?): Unit {}
}
