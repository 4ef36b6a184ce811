package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

// Maps a list index to the key of the item at that index.
class StockReportFormScreenStockReportFormScreenInvokeInlinedItemsIndexedDefaultClosure1x2x1x1(
    private val key: (Int, Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException if index falls outside items; callers must pass a valid
     * position.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
