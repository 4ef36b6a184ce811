/*
 * Reducer that records the fetched system time on the stock header. It uses that time as the
 * report date only when no date is set yet.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import java.util.Date

internal class SalesReportFormViewModelGetSystemTimeClosure1x2x1(private val systemTime: Date) : Function1<SimpleContext<SalesReportState>, SalesReportState> {

    override fun invoke(reduce: SimpleContext<SalesReportState>): SalesReportState {
        val forDate = reduce.state.stockHeader.forDate
        // Example: a forDate that is already set is kept, while a null forDate becomes systemTime.
        val dateNow = forDate ?: systemTime
        val stockHeader = reduce.state.stockHeader.copy(systemTime = systemTime, forDate = dateNow)
        return reduce.state.copy(
            stockHeader = stockHeader
        )
    }
}
