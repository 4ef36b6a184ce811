/*
 * A reducer-shaped function for the names flow that sets isLoadingGeneral to true on a copied
 * state.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object TaskReportFilterViewModelFetchProductNamesClosure1x1x1 :
    (SimpleContext<TaskReportFilterState>) -> TaskReportFilterState {

    /**
     * The same flag is raised by the brands, categories, groups and SKU variant 1x1x1 objects.
     */
    override fun invoke(context: SimpleContext<TaskReportFilterState>): TaskReportFilterState {
        return context.state.copy(isLoadingGeneral = true)
    }
}
