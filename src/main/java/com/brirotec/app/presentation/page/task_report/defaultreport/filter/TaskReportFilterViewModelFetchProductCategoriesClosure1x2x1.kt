/*
 * Clears isLoadingGeneral on a copy of the state. The result is the same as the categories 1x3x1
 * object.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object TaskReportFilterViewModelFetchProductCategoriesClosure1x2x1 :
    (SimpleContext<TaskReportFilterState>) -> TaskReportFilterState {

    /**
     * The flag is false afterwards even if another reducer-shaped object in this package set it.
     */
    override fun invoke(context: SimpleContext<TaskReportFilterState>): TaskReportFilterState {
        return context.state.copy(isLoadingGeneral = false)
    }
}
