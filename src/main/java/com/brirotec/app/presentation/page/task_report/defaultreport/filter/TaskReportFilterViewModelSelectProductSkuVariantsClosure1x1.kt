/*
 * A plain reducer that replaces only the selected sku variants. As the bottom of the filter chain,
 * it clears nothing else.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import com.brirotec.app.data.remote.model.DropDownValue
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 *
 * The reducer will be called to store the selected sku variants.
 *
 */
internal class TaskReportFilterViewModelSelectProductSkuVariantsClosure1x1(
    internal val selected: Set<DropDownValue>?
) : (SimpleContext<TaskReportFilterState>) -> TaskReportFilterState {
    /**
     * A null selected clears the sku variant selection.
     */
    override fun invoke(ctx: SimpleContext<TaskReportFilterState>): TaskReportFilterState = ctx.state.copy(
        selectedSkuVariants = selected
    )
}
