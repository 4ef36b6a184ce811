/*
 * Predicate over map entries that reports whether the entry's SKU value already appears in the
 * captured list.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import com.brirotec.app.data.uimodel.SkuDetailUIModel

internal class StockReportFormViewModelRemoveDuplicateSkuClosure1x2(
    private val existSkus: List<SkuDetailUIModel>,
) : (Map.Entry<Int, SkuDetailUIModel>) -> Boolean {

    /**
     * Only the value is compared and the Int key is ignored, so entries under different keys with
     * equal SKUs both match.
     */
    override fun invoke(it: Map.Entry<Int, SkuDetailUIModel>): Boolean =
        existSkus.contains(it.value)
}
