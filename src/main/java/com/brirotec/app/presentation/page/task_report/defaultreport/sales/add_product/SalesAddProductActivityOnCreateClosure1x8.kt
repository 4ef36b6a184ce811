/*
 * Passes a base price that may be null to the view model's updateBasePrice, without checking or
 * converting it.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

internal class SalesAddProductActivityOnCreateClosure1x8(
    private val viewModel: SalesAddProductViewModel
) : (Int?) -> Unit {
    override fun invoke(basePrice: Int?) {
        viewModel.updateBasePrice(basePrice)
    }
}
