package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import com.brirotec.app.data.uimodel.SkuDetailUIModel

// Predicate that checks if an SKU currently exists in the given list
internal class SalesReportFormViewModelRemoveDuplicateSkuClosure1x4(
    private val existSkus: List<SkuDetailUIModel>
) : (SkuDetailUIModel) -> Boolean {
    /**
     * Same equality rule as the other predicates, so all duplicate checks stay in step.
     */
    override fun invoke(sku: SkuDetailUIModel): Boolean = existSkus.contains(sku)
}
