/*
 * Records a category selection and resets every level below it in the filter chain: brands,
 * product names and sku variants. The selected groups and the submit flag stay as they were.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import com.brirotec.app.data.remote.model.DropDownValue
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 *
 * Stores the selected categories and clears the selections that depend on them.
 *
 */
internal class TaskReportFilterViewModelSelectProductCategoriesClosure(
    internal val selected: Set<DropDownValue>?
) : suspend (SimpleSyntax<TaskReportFilterState, TaskReportFilterEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<TaskReportFilterState, TaskReportFilterEffect>) {
        syntax.reduce {
            // Passing null clears the categories themselves too.
            state.copy(
                selectedProductCategories = selected,
                selectedProductBrands = null,
                selectedProductNames = null,
                selectedSkuVariants = null
            )
        }
    }
}
