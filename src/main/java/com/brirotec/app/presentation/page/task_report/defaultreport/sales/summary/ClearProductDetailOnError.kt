/*
 * Reducer used on the product-detail error path; it only turns isLoadingGeneral off, the same as
 * the emit reducer.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal val clearProductDetailOnError: SimpleContext<SalesReportSummaryState>.() -> SalesReportSummaryState =
    {
        state.copy(isLoadingGeneral = false)
    }
