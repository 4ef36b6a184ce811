/*
 * Builds index-based lazy-list item content: for each index it receives, it looks up the Sku at
 * that position in items and renders it with salesItem.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.sales

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.brirotec.app.data.remote.model.task_report.history.Sku

/**
 * dirty is never read, so only items and salesItem decide what is rendered.
 */
@Suppress("UNUSED_PARAMETER")
fun HistoryTaskReportSalesDetailScreenHistoryTaskReportSalesDetailScreenInvokeInlinedItemsDefaultClosure1x1x1x4(
    items: List<Sku>,
    salesItem: @Composable (Sku) -> Unit,
    dirty: Int,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    salesItem(items[index])
}
