/*
 * Records a group selection, the top of the filter chain. It resets the categories, brands,
 * product names and sku variants below it and switches the submit button on.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import com.brirotec.app.data.remote.model.DropDownValue
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 *
 * Stores the selected groups, clears the selections that depend on them
 * and enables the category selection.
 *
 */
internal class TaskReportFilterViewModelSelectProductGroupClosure(
    internal val selected: Set<DropDownValue>?
) : suspend (SimpleSyntax<TaskReportFilterState, TaskReportFilterEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<TaskReportFilterState, TaskReportFilterEffect>) {
        syntax.reduce {
            // isEnableButtonSubmit turns true for any selected value, null or empty included.
            // Among these closures, only the reset one turns it off.
            state.copy(
                selectedProductGroups = selected,
                selectedProductCategories = null,
                selectedProductBrands = null,
                selectedProductNames = null,
                selectedSkuVariants = null,
                isEnableButtonSubmit = true,
            )
        }
    }
}
