package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

// Maps an item index to the key of the item at that index.
class ChangePriceScreenChangePriceScreenInvokeInlinedItemsDefaultClosure3x1x2(
    private val key: (Any?) -> Any,
    private val items: List<@JvmSuppressWildcards Any?>
) : (Int) -> Any {

    /**
     * items[index] throws for an index outside the list, so the caller's count must equal
     * items.size.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
