/*
 * Predicate that tests a single SKU for membership in the list captured at construction.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import com.brirotec.app.data.uimodel.SkuDetailUIModel

internal class StockReportFormViewModelRemoveDuplicateSkuClosure1x4(
    private val existSkus: List<SkuDetailUIModel>,
) : (SkuDetailUIModel) -> Boolean {

    /**
     * contains compares by equals, so two distinct objects with equal fields count as already
     * present.
     */
    override fun invoke(it: SkuDetailUIModel): Boolean =
        existSkus.contains(it)
}
