/*
 * Wraps a nullable set of dropdown values as a suspend function over Orbit's simple syntax, so the
 * view model can run it as an intent that only reduces state.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import com.brirotec.app.data.remote.model.DropDownValue
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

// Intent body that stores the chosen SKU variants in the filter state.
internal class TaskReportFilterViewModelSelectProductSkuVariantsClosure(
    private val selected: Set<DropDownValue>?,
) : suspend (SimpleSyntax<TaskReportFilterState, TaskReportFilterEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<TaskReportFilterState, TaskReportFilterEffect>) {
        // A null selection is forwarded unchanged, and the state change itself is left to the
        // TaskReportFilterViewModelSelectProductSkuVariantsClosure1x1 reducer built from it.
        syntax.reduce(TaskReportFilterViewModelSelectProductSkuVariantsClosure1x1(selected))
    }
}
