/*
 * Passes each notes string unchanged to the view model's updateNotes and keeps no state of its
 * own.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

internal class SalesAddProductActivityOnCreateClosure1x10(
    private val viewModel: SalesAddProductViewModel
) : (String) -> Unit {
    override fun invoke(notes: String) {
        viewModel.updateNotes(notes)
    }
}
