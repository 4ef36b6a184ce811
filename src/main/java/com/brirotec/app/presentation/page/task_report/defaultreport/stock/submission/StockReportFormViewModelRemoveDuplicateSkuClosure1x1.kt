/*
 * Predicate that reports whether a given SKU already appears in the captured list of SKUs.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import com.brirotec.app.data.uimodel.SkuDetailUIModel

internal class StockReportFormViewModelRemoveDuplicateSkuClosure1x1(
    private val existSkus: List<SkuDetailUIModel>,
) : (SkuDetailUIModel) -> Boolean {

    /**
     * Presence is decided by equals through a linear scan, so an empty list gives false.
     */
    override fun invoke(it: SkuDetailUIModel): Boolean =
        existSkus.contains(it)
}
