/*
 * Provides a function that accepts any item and always returns null.
 */
package com.brirotec.app.presentation.page.history.taskreport

object HistoryTaskReportScreenHistoryTaskReportScreenInvokeInlinedItemsDefaultClosure1x1x1x1x1 :
    (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
