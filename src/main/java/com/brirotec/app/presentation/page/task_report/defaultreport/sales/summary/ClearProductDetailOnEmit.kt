/*
 * Orbit reducer that turns off the general loading flag and keeps every other state field as it
 * is.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal val clearProductDetailOnEmit: SimpleContext<SalesReportSummaryState>.() -> SalesReportSummaryState =
    {
        state.copy(isLoadingGeneral = false)
    }
