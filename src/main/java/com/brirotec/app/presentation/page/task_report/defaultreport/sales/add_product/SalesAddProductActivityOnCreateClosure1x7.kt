/*
 * Each call runs the view model's changeSkuDetailCollapseState, taking no input and returning
 * nothing.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

internal class SalesAddProductActivityOnCreateClosure1x7(
    private val viewModel: SalesAddProductViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.changeSkuDetailCollapseState()
    }
}
