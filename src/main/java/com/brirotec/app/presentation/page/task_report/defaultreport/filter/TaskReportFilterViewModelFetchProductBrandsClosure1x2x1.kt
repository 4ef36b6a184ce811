/*
 * A reducer-shaped function that turns isLoadingGeneral off. It is identical in effect to the
 * 1x3x1 brands object.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object TaskReportFilterViewModelFetchProductBrandsClosure1x2x1 :
    (SimpleContext<TaskReportFilterState>) -> TaskReportFilterState {

    /**
     * Returns a new state. If isLoadingGeneral is already false, the result equals the input.
     */
    override fun invoke(context: SimpleContext<TaskReportFilterState>): TaskReportFilterState {
        return context.state.copy(isLoadingGeneral = false)
    }
}
