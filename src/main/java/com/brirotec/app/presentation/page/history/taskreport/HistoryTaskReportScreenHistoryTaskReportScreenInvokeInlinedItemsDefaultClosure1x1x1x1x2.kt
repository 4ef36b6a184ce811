/*
 * Maps an index to the key of items[index]. An index out of range throws
 * IndexOutOfBoundsException.
 */
package com.brirotec.app.presentation.page.history.taskreport

class HistoryTaskReportScreenHistoryTaskReportScreenInvokeInlinedItemsDefaultClosure1x1x1x1x2<T>(
    private val key: (item: T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(
            items[index],
        )
    }
}
