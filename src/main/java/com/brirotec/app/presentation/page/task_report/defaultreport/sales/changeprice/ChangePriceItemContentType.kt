package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

// Maps an item index to the content type of the item at that index.
class ChangePriceItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<@JvmSuppressWildcards Any?>
) : (Int) -> Any? {

    /**
     * Called per index by the lazy list, so index must stay below items.size or this throws.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
