package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import com.brirotec.app.data.uimodel.SkuDetailUIModel

// Predicate that checks if an SKU currently exists in the given list
internal class SalesReportFormViewModelRemoveDuplicateSkuClosure1x3(
    private val existSkus: List<SkuDetailUIModel>
) : (SkuDetailUIModel) -> Boolean {
    /**
     * Uses equals of SkuDetailUIModel, as the other duplicate predicates do.
     */
    override fun invoke(sku: SkuDetailUIModel): Boolean = existSkus.contains(sku)
}
