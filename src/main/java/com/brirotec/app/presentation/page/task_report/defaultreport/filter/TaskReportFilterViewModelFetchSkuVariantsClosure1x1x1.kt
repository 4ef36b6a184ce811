/*
 * A reducer-shaped function that sets isLoadingGeneral to true on a copy. Its body equals the
 * product SKU variants 1x1x1 object.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object TaskReportFilterViewModelFetchSkuVariantsClosure1x1x1 :
    (SimpleContext<TaskReportFilterState>) -> TaskReportFilterState {

    /**
     * If this flag is already true, the returned state equals the input.
     */
    override fun invoke(context: SimpleContext<TaskReportFilterState>): TaskReportFilterState {
        return context.state.copy(isLoadingGeneral = true)
    }
}
