/*
 * A reducer-shaped function for the groups flow that returns a copy of the filter state with
 * isLoadingGeneral true.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object TaskReportFilterViewModelFetchProductGroupsClosure1x1x1 :
    (SimpleContext<TaskReportFilterState>) -> TaskReportFilterState {

    /**
     * Setting true when the flag is already true yields a state equal to the input.
     */
    override fun invoke(context: SimpleContext<TaskReportFilterState>): TaskReportFilterState {
        return context.state.copy(isLoadingGeneral = true)
    }
}
