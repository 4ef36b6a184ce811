/*
 * Decrement action for the sales count.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import kotlin.math.max

internal class SalesAddProductScreenSalesAddProductScreenClosure2x1x5x1(
    private val updateSales: (Int?) -> Unit,
    private val state: SalesAddProductState,
) : () -> Unit {
    override fun invoke() {
        // A null count counts as 0, and the result never goes below 0, so 3 gives 2 and 0 stays 0.
        updateSales(max((state.sales ?: 0) - 1, 0))
    }
}
