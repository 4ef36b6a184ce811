/*
 * Returns a copy of the filter state with isLoadingGeneral false. It matches the names 1x2x1
 * object.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object TaskReportFilterViewModelFetchProductNamesClosure1x3x1 :
    (SimpleContext<TaskReportFilterState>) -> TaskReportFilterState {

    /**
     * The result equals the input whenever the flag was already false.
     */
    override fun invoke(context: SimpleContext<TaskReportFilterState>): TaskReportFilterState {
        return context.state.copy(isLoadingGeneral = false)
    }
}
