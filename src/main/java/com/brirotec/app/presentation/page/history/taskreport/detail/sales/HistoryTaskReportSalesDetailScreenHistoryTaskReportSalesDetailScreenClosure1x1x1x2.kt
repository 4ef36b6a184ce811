package com.brirotec.app.presentation.page.history.taskreport.detail.sales

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Lazy-list item that renders detailSubmission, passing on its slot of the captured change flags.
 */
internal class HistoryTaskReportSalesDetailScreenHistoryTaskReportSalesDetailScreenClosure1x1x1x2(
    private val detailSubmission: (Composer, Int) -> Unit,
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
                523280312,
                changed,
                -1,
                "com.brirotec.app.presentation.page.history.taskreport.detail.sales.HistoryTaskReportSalesDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HistoryTaskReportSalesDetailScreen.kt:62)"
            )
        }
        // Bits 9 to 12 of dirty hold detailSubmission's state; dirty 0xE00 gives (0xE00 shr 9) and
        // 0xE = 0x6.
        detailSubmission(composer, 0xE and (dirty shr 9))
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
