/*
 * Returns the state with isLoadingGeneral set to false. It is identical in effect to the
 * categories 1x2x1 object.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object TaskReportFilterViewModelFetchProductCategoriesClosure1x3x1 :
    (SimpleContext<TaskReportFilterState>) -> TaskReportFilterState {

    /**
     * Produces a copy, so callers holding the previous state still see its old flag value.
     */
    override fun invoke(context: SimpleContext<TaskReportFilterState>): TaskReportFilterState {
        return context.state.copy(isLoadingGeneral = false)
    }
}
