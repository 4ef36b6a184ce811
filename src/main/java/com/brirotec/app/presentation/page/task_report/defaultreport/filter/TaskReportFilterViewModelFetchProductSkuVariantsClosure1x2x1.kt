/*
 * Sets isLoadingGeneral to false on a copy of the current state. It is identical to the 1x3x1
 * product SKU variants object.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object TaskReportFilterViewModelFetchProductSkuVariantsClosure1x2x1 :
    (SimpleContext<TaskReportFilterState>) -> TaskReportFilterState {

    /**
     * copy leaves every selection list and every loaded list as it found them.
     */
    override fun invoke(context: SimpleContext<TaskReportFilterState>): TaskReportFilterState {
        return context.state.copy(isLoadingGeneral = false)
    }
}
