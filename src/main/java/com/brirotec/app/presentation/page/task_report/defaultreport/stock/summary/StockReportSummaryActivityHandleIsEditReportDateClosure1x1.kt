/*
 * Forwards each picked Date unchanged to the view model's updateReportDate.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import java.util.Date

internal class StockReportSummaryActivityHandleIsEditReportDateClosure1x1(private val viewModel: StockReportSummaryViewModel) :
    (Date) -> Unit {
    override fun invoke(update: Date) {
        viewModel.updateReportDate(update)
    }
}
