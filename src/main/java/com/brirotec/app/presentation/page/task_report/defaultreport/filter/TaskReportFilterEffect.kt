/*
 * Defines the one-off effects of the task report filter screen: opening a selection dialog for one
 * filter type with its current choices, applying the chosen filter sets, or showing a general
 * error.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.data.remote.model.ResultState

sealed interface TaskReportFilterEffect{
    data class ShowSelectFilterDialog(
        val title: String,
        val dialogFilterType: DialogFilterType,
        val selected: Set<DropDownValue>?

    ): TaskReportFilterEffect
    /**
     * Carries the same five nullable selection sets as the selected fields of
     * TaskReportFilterState, from product groups down to SKU variants.
     */
    data class ApplyFilter(
        val selectedProductGroups: Set<DropDownValue>?,
        val selectedProductCategories: Set<DropDownValue>?,
        val selectedProductBrands: Set<DropDownValue>?,
        val selectedProductNames: Set<DropDownValue>?,
        val selectedSkuVariants: Set<DropDownValue>?
    ): TaskReportFilterEffect
    data class ShowGeneralError(
        val error: ResultState.Error
    ):TaskReportFilterEffect
}
