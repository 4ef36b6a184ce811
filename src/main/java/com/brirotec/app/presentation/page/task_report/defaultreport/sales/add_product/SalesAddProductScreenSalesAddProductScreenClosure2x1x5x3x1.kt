/*
 * Handler for sales text typed into the count field.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import kotlin.math.min

internal class SalesAddProductScreenSalesAddProductScreenClosure2x1x5x3x1(private val updateSales: (Int?) -> Unit) : (String?) -> Unit {
    override fun invoke(input: String?) {
        // Null, empty, non-numeric or too-large text gives null, and values above 999 are capped,
        // so "1500" gives 999.
        updateSales(input?.toIntOrNull()?.let { min(it, 999) })
    }
}
