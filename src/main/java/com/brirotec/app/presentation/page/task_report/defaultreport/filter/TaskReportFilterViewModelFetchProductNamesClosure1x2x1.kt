/*
 * Clears isLoadingGeneral on a copy of the state. It has the same effect as the names 1x3x1
 * object.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object TaskReportFilterViewModelFetchProductNamesClosure1x2x1 :
    (SimpleContext<TaskReportFilterState>) -> TaskReportFilterState {

    /**
     * No other field changes, and context.state itself is left as it was.
     */
    override fun invoke(context: SimpleContext<TaskReportFilterState>): TaskReportFilterState {
        return context.state.copy(isLoadingGeneral = false)
    }
}
