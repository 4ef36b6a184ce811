/*
 * Increment action for the sales count.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import kotlin.math.min

internal class SalesAddProductScreenSalesAddProductScreenClosure2x1x5x2(
    private val updateSales: (Int?) -> Unit,
    private val state: SalesAddProductState,
) : () -> Unit {
    override fun invoke() {
        // A null count counts as 0, and the result is capped at 999, so null gives 1 and 999 stays
        // 999.
        updateSales(min((state.sales ?: 0) + 1, 999))
    }
}
