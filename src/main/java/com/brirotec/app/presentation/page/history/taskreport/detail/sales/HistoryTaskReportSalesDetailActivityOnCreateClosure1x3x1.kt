/*
 * Function object for the submission header tap; each call goes straight to the view model's
 * changeDetailSubmissionState, with no arguments.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.sales

/**
 * Expand/collapse of the submission section.
 */
internal class HistoryTaskReportSalesDetailActivityOnCreateClosure1x3x1(
    private val viewModel: HistoryTaskReportSalesDetailViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.changeDetailSubmissionState()
    }
}
