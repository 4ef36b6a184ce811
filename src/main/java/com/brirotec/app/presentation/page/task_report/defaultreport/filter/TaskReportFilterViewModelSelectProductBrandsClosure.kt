/*
 * Records a brand selection and resets the two levels below it, product names and sku variants.
 * Groups, categories and the submit flag keep their values.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import com.brirotec.app.data.remote.model.DropDownValue
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 *
 * Stores the selected brands and clears the selections that depend on them.
 *
 */
internal class TaskReportFilterViewModelSelectProductBrandsClosure(
    internal val selected: Set<DropDownValue>?
) : suspend (SimpleSyntax<TaskReportFilterState, TaskReportFilterEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<TaskReportFilterState, TaskReportFilterEffect>) {
        syntax.reduce {
            // A null selected stores null, so the brands are cleared as well.
            state.copy(
                selectedProductBrands = selected,
                selectedProductNames = null,
                selectedSkuVariants = null
            )
        }
    }
}
