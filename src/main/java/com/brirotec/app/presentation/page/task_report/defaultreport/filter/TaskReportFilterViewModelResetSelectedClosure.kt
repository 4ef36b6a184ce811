/*
 * Clears all five product filter selections in one reduce and switches the submit button off. It
 * then posts an ApplyFilter effect built from the resulting state, so the screen re-applies the
 * filter with nothing selected.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 *
 * This operation will be used to reset the filter state to default
 * and apply the emptied filter.
 *
 */
internal class TaskReportFilterViewModelResetSelectedClosure :
    suspend (SimpleSyntax<TaskReportFilterState, TaskReportFilterEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<TaskReportFilterState, TaskReportFilterEffect>) {
        // A single state copy clears all levels of the filter chain together.
        syntax.reduce {
            state.copy(
                selectedProductGroups = null,
                selectedProductCategories = null,
                selectedProductBrands = null,
                selectedProductNames = null,
                selectedSkuVariants = null,
                isEnableButtonSubmit = false
            )
        }
        // The fields are read from syntax.state after the reduce, so they carry the just-cleared
        // nulls. Posting before reducing would send the previous selections instead.
        syntax.postSideEffect(TaskReportFilterEffect.ApplyFilter(
            selectedProductGroups = syntax.state.selectedProductGroups,
            selectedProductCategories = syntax.state.selectedProductCategories,
            selectedProductBrands = syntax.state.selectedProductBrands,
            selectedProductNames = syntax.state.selectedProductNames,
            selectedSkuVariants = syntax.state.selectedSkuVariants
        ))
    }
}
