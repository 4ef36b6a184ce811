/*
 * Returns the state with isLoadingGeneral cleared. The body is the same as the product SKU
 * variants 1x2x1 object.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object TaskReportFilterViewModelFetchProductSkuVariantsClosure1x3x1 :
    (SimpleContext<TaskReportFilterState>) -> TaskReportFilterState {

    /**
     * Because the flag is shared, clearing it here also ends loading shown for any other flow.
     */
    override fun invoke(context: SimpleContext<TaskReportFilterState>): TaskReportFilterState {
        return context.state.copy(isLoadingGeneral = false)
    }
}
