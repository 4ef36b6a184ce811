/*
 * Turns a list index into a content type by applying contentType to the Sku at that index in
 * items; the result may be null, and an index outside items fails in the lookup.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.sales

import com.brirotec.app.data.remote.model.task_report.history.Sku

class HistoryTaskReportSalesDetailScreenHistoryTaskReportSalesDetailScreenInvokeInlinedItemsDefaultClosure1x1x1x3(
    private val contentType: (Sku) -> Any?,
    private val items: List<@JvmSuppressWildcards Sku>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
