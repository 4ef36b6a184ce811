/*
 * A reducer-shaped function for the product SKU variants flow that turns isLoadingGeneral on in a
 * copied state.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object TaskReportFilterViewModelFetchProductSkuVariantsClosure1x1x1 :
    (SimpleContext<TaskReportFilterState>) -> TaskReportFilterState {

    /**
     * Only the shared loading flag differs between the returned state and context.state.
     */
    override fun invoke(context: SimpleContext<TaskReportFilterState>): TaskReportFilterState {
        return context.state.copy(isLoadingGeneral = true)
    }
}
