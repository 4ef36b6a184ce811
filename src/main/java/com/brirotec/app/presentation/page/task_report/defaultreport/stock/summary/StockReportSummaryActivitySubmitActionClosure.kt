/*
 * Forwards a location and address to the activity's onReceivedLocation, gated by a shared counter.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import android.location.Location
import java.util.concurrent.atomic.AtomicReference

internal class StockReportSummaryActivitySubmitActionClosure(
    private val count: AtomicReference<Int?>,
    private val activity: StockReportSummaryActivity
) : (Location?, String?) -> Unit {

    override fun invoke(
        location: Location?,
        address: String?
    ) {
        // Only the first received location is forwarded
        if (count.get() == 0) {
            // Raising 0 to 1 makes every later call fail the check, and a counter that starts null
            // or nonzero forwards nothing.
            count.set(count.get()!! + 1)
            activity.onReceivedLocation(location, address)
        }
    }
}
