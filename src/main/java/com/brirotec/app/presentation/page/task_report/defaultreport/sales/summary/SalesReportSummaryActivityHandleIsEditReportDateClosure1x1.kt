/*
 * Passes each chosen Date straight to updateReportDate on the view model that was given at
 * construction.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import java.util.Date

internal class SalesReportSummaryActivityHandleIsEditReportDateClosure1x1(
    private val viewModel: SalesReportSummaryViewModel,
) : (Date) -> Unit {
    override fun invoke(date: Date) {
        viewModel.updateReportDate(date)
    }
}
