package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

// Maps a list index to the key produced for the item at that index
fun <T> SalesReportFormActivityOnCreateInvokeInlinedItemsIndexedDefaultClosure1x5x2x1(
    key: (index: Int, item: T) -> Any,
    items: List<T>
): (index: Int) -> Any =
    { index ->
        key(index, items[index])
    }
