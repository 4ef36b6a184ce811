/*
 * Predicate that is true when the given SKU equals some element of the captured list.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import com.brirotec.app.data.uimodel.SkuDetailUIModel

internal class StockReportFormViewModelRemoveDuplicateSkuClosure1x3(
    private val existSkus: List<SkuDetailUIModel>,
) : (SkuDetailUIModel) -> Boolean {

    /**
     * Each call scans the list with equals, not identity, and returns false when the list is
     * empty.
     */
    override fun invoke(it: SkuDetailUIModel): Boolean =
        existSkus.contains(it)
}
