/*
 * Predicate that is true for a SKU found in the given list, matched by the list's contains
 * equality check.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import com.brirotec.app.data.uimodel.SkuDetailUIModel

internal class SalesReportSummaryIsExistingSku(private val existSkus: List<SkuDetailUIModel>): (SkuDetailUIModel) -> Boolean {
    override fun invoke(it: SkuDetailUIModel): Boolean = existSkus.contains(it)
}
