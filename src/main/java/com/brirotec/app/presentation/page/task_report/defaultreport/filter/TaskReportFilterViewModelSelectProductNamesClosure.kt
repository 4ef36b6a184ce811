/*
 * Records a product name selection and resets only the sku variants, the one level below names.
 * Groups, categories, brands and the submit flag are left untouched.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import com.brirotec.app.data.remote.model.DropDownValue
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 *
 * Stores the selected product names and clears the selected sku variants.
 *
 */
internal class TaskReportFilterViewModelSelectProductNamesClosure(
    internal val selected: Set<DropDownValue>?
) : suspend (SimpleSyntax<TaskReportFilterState, TaskReportFilterEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<TaskReportFilterState, TaskReportFilterEffect>) {
        syntax.reduce {
            // A null selected clears the product names and the sku variants together.
            state.copy(
                selectedProductNames = selected,
                selectedSkuVariants = null
            )
        }
    }
}
