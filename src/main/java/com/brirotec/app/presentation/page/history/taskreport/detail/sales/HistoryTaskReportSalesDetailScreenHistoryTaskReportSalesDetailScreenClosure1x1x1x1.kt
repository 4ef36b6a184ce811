package com.brirotec.app.presentation.page.history.taskreport.detail.sales

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Lazy-list item that renders detailHistory. dirty is the screen's change-flag word (kept for the call
 * site's shape; the Compose compiler tracks changes itself in this source form).
 */
@Suppress("UNUSED_PARAMETER")
internal fun HistoryTaskReportSalesDetailScreenHistoryTaskReportSalesDetailScreenClosure1x1x1x1(
    detailHistory: @Composable () -> Unit,
    dirty: Int,
): @Composable LazyItemScope.() -> Unit = {
    detailHistory()
}
