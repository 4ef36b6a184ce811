package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 *
 * The reducer will be called to stop the loading state once the sku variants are fetched.
 *
 */
internal object TaskReportFilterViewModelFetchSkuVariantsClosure1x3x1 :
    (SimpleContext<TaskReportFilterState>) -> TaskReportFilterState {
    /**
     * Only the loading flag changes, and every selection stays as it was, so selections made while
     * the variants were loading are kept.
     */
    override fun invoke(ctx: SimpleContext<TaskReportFilterState>): TaskReportFilterState = ctx.state.copy(
        isLoadingGeneral = false
    )
}
