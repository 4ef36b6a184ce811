package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import com.brirotec.app.data.uimodel.SkuDetailUIModel

// Predicate that checks if the SKU of a map entry currently exists in the given list
internal class SalesReportFormViewModelRemoveDuplicateSkuClosure1x2(
    private val existSkus: List<SkuDetailUIModel>
) : (Map.Entry<Int, SkuDetailUIModel>) -> Boolean {
    /**
     * Only the entry value is checked; the Int key plays no part in the match.
     */
    override fun invoke(item: Map.Entry<Int, SkuDetailUIModel>): Boolean = existSkus.contains(item.value)
}
