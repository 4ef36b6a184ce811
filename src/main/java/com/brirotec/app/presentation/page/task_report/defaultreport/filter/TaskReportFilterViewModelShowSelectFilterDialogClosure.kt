/*
 * Reads the current selection for one filter type from state and posts a side effect carrying the
 * title, the type and that selection. No reduce happens here, so the state stays unchanged.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

// Intent body that opens the selection dialog, preselected with the current choices for the given filter type.
internal class TaskReportFilterViewModelShowSelectFilterDialogClosure(
    private val title: String,
    private val type: DialogFilterType,
) : suspend (SimpleSyntax<TaskReportFilterState, TaskReportFilterEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<TaskReportFilterState, TaskReportFilterEffect>) {
        // Because this when is used as an expression, it must cover every DialogFilterType. Each
        // branch reads the matching selection field of the current state.
        val value = when (type) {
            DialogFilterType.ProductBrand -> syntax.state.selectedProductBrands
            DialogFilterType.ProductCategory -> syntax.state.selectedProductCategories
            DialogFilterType.ProductGroup -> syntax.state.selectedProductGroups
            DialogFilterType.ProductName -> syntax.state.selectedProductNames
            DialogFilterType.ProductSkuVariant -> syntax.state.selectedSkuVariants
            // Undefined has no stored selection, so the effect is still posted, with a null
            // preselection rather than being skipped.
            DialogFilterType.Undefined -> null
        }
        syntax.postSideEffect(
            TaskReportFilterEffect.ShowSelectFilterDialog(
                title,
                type,
                value
            )
        )
    }
}
