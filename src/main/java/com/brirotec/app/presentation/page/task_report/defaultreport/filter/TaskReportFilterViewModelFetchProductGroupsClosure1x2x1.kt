/*
 * Switches isLoadingGeneral off on a copy of the current filter state. It mirrors the groups 1x3x1
 * object.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object TaskReportFilterViewModelFetchProductGroupsClosure1x2x1 :
    (SimpleContext<TaskReportFilterState>) -> TaskReportFilterState {

    /**
     * Every other field of context.state passes through copy untouched.
     */
    override fun invoke(context: SimpleContext<TaskReportFilterState>): TaskReportFilterState {
        return context.state.copy(isLoadingGeneral = false)
    }
}
