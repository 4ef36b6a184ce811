/*
 * A function object that maps any item, including null, to null and always returns null.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.sales

object HistoryTaskReportSalesDetailScreenHistoryTaskReportSalesDetailScreenInvokeInlinedItemsDefaultClosure1x1x1x1 : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
