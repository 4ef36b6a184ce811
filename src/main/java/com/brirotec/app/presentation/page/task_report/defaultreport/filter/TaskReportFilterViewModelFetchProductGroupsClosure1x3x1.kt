/*
 * Returns the filter state with isLoadingGeneral false. The body is the same as the groups 1x2x1
 * object.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object TaskReportFilterViewModelFetchProductGroupsClosure1x3x1 :
    (SimpleContext<TaskReportFilterState>) -> TaskReportFilterState {

    /**
     * Because the flag is shared, this also clears loading set by any other fetch object here.
     */
    override fun invoke(context: SimpleContext<TaskReportFilterState>): TaskReportFilterState {
        return context.state.copy(isLoadingGeneral = false)
    }
}
