/*
 * Maps an index to the content type of items[index], which may be null. An index out of range
 * throws IndexOutOfBoundsException.
 */
package com.brirotec.app.presentation.page.history.taskreport

class HistoryTaskReportScreenHistoryTaskReportScreenInvokeInlinedItemsDefaultClosure1x1x1x1x3<T>(
    private val contentType: (item: T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(
            items[index],
        )
    }
}
