/*
 * Maps a list index to the content type that contentType returns for the item at that index.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

class SalesAddProductScreenSalesAddProductScreenInvokeInlinedItemsDefaultClosure2x1x3<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : Function1<Int, Any?> {

    /**
     * The result may be null, and an index outside the list throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
