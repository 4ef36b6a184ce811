/*
 * Returns the filter state with isLoadingGeneral cleared. The body matches the 1x2x1 brands object
 * line for line.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object TaskReportFilterViewModelFetchProductBrandsClosure1x3x1 :
    (SimpleContext<TaskReportFilterState>) -> TaskReportFilterState {

    /**
     * Only isLoadingGeneral changes. All selections and loaded data are copied unchanged.
     */
    override fun invoke(context: SimpleContext<TaskReportFilterState>): TaskReportFilterState {
        return context.state.copy(isLoadingGeneral = false)
    }
}
