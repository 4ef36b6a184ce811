/*
 * Wraps one Orbit intent step as a callable object that keeps the report date and applies a single
 * reduce to the stock report summary state.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import java.util.Date

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class StockReportSummaryViewModelUpdateReportDateClosure(
    private val reportDate: Date
) : suspend (SimpleSyntax<StockReportSummaryState, StockReportSummaryEffect>) -> Unit {

    override suspend operator fun invoke(stateStockReportSummaryEffect: SimpleSyntax<StockReportSummaryState, StockReportSummaryEffect>) {
        // The reducer object is built from the stored date, and no side effect is posted.
        stateStockReportSummaryEffect.reduce(
            StockReportSummaryViewModelUpdateReportDateClosure1x1(reportDate)
        )
    }
}
