/*
 * A closed set of filter dialog kinds: one stateless singleton per product attribute, plus
 * Undefined, so when-expressions over it can be exhaustive.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

sealed interface DialogFilterType {
    object Undefined : DialogFilterType
    object ProductGroup : DialogFilterType
    object ProductCategory : DialogFilterType
    object ProductBrand : DialogFilterType
    object ProductName : DialogFilterType
    object ProductSkuVariant : DialogFilterType
}
