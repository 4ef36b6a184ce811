/*
 * Reads the five selection lists from the current filter state and posts them as one ApplyFilter
 * side effect through Orbit. The state itself is left unchanged.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class TaskReportFilterViewModelApplyFilterClosure :
    suspend (SimpleSyntax<TaskReportFilterState, TaskReportFilterEffect>) -> Unit {

    /**
     * The lists are passed by position, so their order here must match the parameter order of
     * ApplyFilter.
     */
    override suspend fun invoke(syntax: SimpleSyntax<TaskReportFilterState, TaskReportFilterEffect>) {
        syntax.postSideEffect(
            TaskReportFilterEffect.ApplyFilter(
                syntax.state.selectedProductGroups,
                syntax.state.selectedProductCategories,
                syntax.state.selectedProductBrands,
                syntax.state.selectedProductNames,
                syntax.state.selectedSkuVariants
            )
        )
    }
}
