/*
 * Returns the composable body for the sales detail page. Given PaddingValues, it renders a
 * LazyColumn padded by them, and the order of the item calls fixes the row order: history detail,
 * a separator, submission detail, a second separator, the sales item title, one row per Sku, then
 * the total. Each caller-supplied composable slot is wrapped together with dirty before it is
 * handed to the list as item content.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.sales

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brirotec.app.data.remote.model.task_report.history.Sku

/**
 * dirty goes unchanged to every wrapper. salesItem is the only slot that takes an argument, one
 * Sku per row.
 */
internal fun HistoryTaskReportSalesDetailScreenHistoryTaskReportSalesDetailScreenClosure1x1(
    salesItems: List<Sku>,
    detailHistory: @Composable () -> Unit,
    dirty: Int,
    detailSubmission: @Composable () -> Unit,
    titleSalesItem: @Composable () -> Unit,
    salesItem: @Composable (Sku) -> Unit,
    totalSales: @Composable () -> Unit,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
        LazyColumn(
            modifier = Modifier.padding(
                paddingValues = paddingValues,
            ),
        ) {
            item(
                content = HistoryTaskReportSalesDetailScreenHistoryTaskReportSalesDetailScreenClosure1x1x1x1(
                    detailHistory,
                    dirty,
                )
            )
            item(
                content = `ComposableSingletons$HistoryTaskReportSalesDetailScreenKt`.sectionSeparator
            )
            item(
                content = HistoryTaskReportSalesDetailScreenHistoryTaskReportSalesDetailScreenClosure1x1x1x2(
                    detailSubmission,
                    dirty,
                )
            )
            item(
                content = `ComposableSingletons$HistoryTaskReportSalesDetailScreenKt`.salesItemsSeparator
            )
            item(
                content = HistoryTaskReportSalesDetailScreenHistoryTaskReportSalesDetailScreenClosure1x1x1x3(
                    titleSalesItem,
                    dirty,
                )
            )
            // key is null, so rows are identified by index. An empty list adds no rows, which puts
            // the title directly above the total. With 3 Skus the column has 9 items, and the Skus
            // sit at indices 5 to 7.
            items(
                count = salesItems.size,
                key = null,
                contentType = HistoryTaskReportSalesDetailScreenHistoryTaskReportSalesDetailScreenInvokeInlinedItemsDefaultClosure1x1x1x3(
                    HistoryTaskReportSalesDetailScreenHistoryTaskReportSalesDetailScreenInvokeInlinedItemsDefaultClosure1x1x1x1,
                    salesItems,
                ),
                itemContent = HistoryTaskReportSalesDetailScreenHistoryTaskReportSalesDetailScreenInvokeInlinedItemsDefaultClosure1x1x1x4(
                    salesItems,
                    salesItem,
                    dirty,
                )
            )
            item(
                content = HistoryTaskReportSalesDetailScreenHistoryTaskReportSalesDetailScreenClosure1x1x1x5(
                    totalSales,
                    dirty,
                )
            )
        }
}
