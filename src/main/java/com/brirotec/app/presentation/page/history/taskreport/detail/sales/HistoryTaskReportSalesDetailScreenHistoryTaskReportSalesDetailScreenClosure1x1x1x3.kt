package com.brirotec.app.presentation.page.history.taskreport.detail.sales

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Lazy-list item that renders titleSalesItem, passing on its slot of the captured change flags.
 */
internal class HistoryTaskReportSalesDetailScreenHistoryTaskReportSalesDetailScreenClosure1x1x1x3(
    private val titleSalesItem: (Composer, Int) -> Unit,
    private val dirty: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Masking with 0x51 and getting 16 means no argument was marked changed; only then may the
        // body be skipped.
        if ((changed and 0x51) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return@invoke
            }
        }
        // Tracing is optional, so every start must pair with the end below.
        if (isTraceInProgress()) {
            traceEventStart(
                954333046,
                changed,
                -1,
                "com.brirotec.app.presentation.page.history.taskreport.detail.sales.HistoryTaskReportSalesDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HistoryTaskReportSalesDetailScreen.kt:64)"
            )
        }
        // The shift of 12 picks titleSalesItem's slot; other shifts would pass another parameter's
        // state.
        titleSalesItem(composer, 0xE and (dirty shr 12))
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
