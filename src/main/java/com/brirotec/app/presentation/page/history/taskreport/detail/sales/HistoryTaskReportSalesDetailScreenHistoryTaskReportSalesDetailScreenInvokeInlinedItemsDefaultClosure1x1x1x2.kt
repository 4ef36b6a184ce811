/*
 * Turns a list index into a key by looking up the Sku at that index in items and applying key to
 * it, so index 0 gives key(items[0]).
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.sales

import com.brirotec.app.data.remote.model.task_report.history.Sku

class HistoryTaskReportSalesDetailScreenHistoryTaskReportSalesDetailScreenInvokeInlinedItemsDefaultClosure1x1x1x2(
    private val key: (Sku) -> Any,
    private val items: List<Sku>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
