/*
 * Maps a list index to whatever the key function returns for the item at that index.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

class SalesAddProductScreenSalesAddProductScreenInvokeInlinedItemsDefaultClosure2x1x2<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : Function1<Int, Any> {

    /**
     * An index outside 0 until items.size throws, as items[index] is read unchecked.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
