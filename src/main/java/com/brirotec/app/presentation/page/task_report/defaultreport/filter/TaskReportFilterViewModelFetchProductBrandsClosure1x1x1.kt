/*
 * A function shaped like an Orbit reducer that returns the current state with isLoadingGeneral set
 * to true.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object TaskReportFilterViewModelFetchProductBrandsClosure1x1x1 :
    (SimpleContext<TaskReportFilterState>) -> TaskReportFilterState {

    /**
     * copy keeps every other field of context.state and does not modify the original object.
     */
    override fun invoke(context: SimpleContext<TaskReportFilterState>): TaskReportFilterState {
        return context.state.copy(isLoadingGeneral = true)
    }
}
