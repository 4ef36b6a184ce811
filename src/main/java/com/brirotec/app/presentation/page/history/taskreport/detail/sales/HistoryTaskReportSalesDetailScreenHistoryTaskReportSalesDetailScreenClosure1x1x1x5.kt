package com.brirotec.app.presentation.page.history.taskreport.detail.sales

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Lazy-list item that renders totalSales, passing on its slot of the captured change flags.
 */
internal class HistoryTaskReportSalesDetailScreenHistoryTaskReportSalesDetailScreenClosure1x1x1x5(
    private val totalSales: (Composer, Int) -> Unit,
    private val dirty: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * Masking with 0x51 and getting 16 means no argument was marked changed; only then may the
     * body be skipped.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return@invoke
            }
        }
        // Tracing is optional, so every start must pair with the end below.
        if (isTraceInProgress()) {
            traceEventStart(
                -977624235,
                changed,
                -1,
                "com.brirotec.app.presentation.page.history.taskreport.detail.sales.HistoryTaskReportSalesDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HistoryTaskReportSalesDetailScreen.kt:66)"
            )
        }
        // The shift of 18 selects totalSales's slot in dirty.
        totalSales(composer, 0xE and (dirty shr 18))
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
