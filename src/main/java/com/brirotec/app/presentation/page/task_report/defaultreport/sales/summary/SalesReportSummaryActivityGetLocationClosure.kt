/*
 * Forwards a location and village name to the activity only while the shared counter reads zero,
 * then raises the counter so later callbacks are dropped.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import android.location.Location

import java.util.concurrent.atomic.AtomicReference

internal class SalesReportSummaryActivityGetLocationClosure(
    private val count: AtomicReference<Int?>,
    private val activity: SalesReportSummaryActivity,
) : (Location?, String?) -> Unit {

    override fun invoke(location: Location?, villageName: String?) {
        // Only the first received location is passed on
        if (count.get() == 0) {
            // If the counter holds null, it never equals 0 and nothing is forwarded; from 0 it
            // becomes 1 here.
            count.set((count.get() ?: 0) + 1)
            activity.onReceivedLocation(location, villageName)
        }
    }
}
