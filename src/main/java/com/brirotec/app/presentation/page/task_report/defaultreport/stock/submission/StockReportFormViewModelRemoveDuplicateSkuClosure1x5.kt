/*
 * State reducer that puts precomputed item lists and the edited-items map, all captured at
 * construction, into the current form state when applied.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import com.brirotec.app.data.uimodel.SkuDetailUIModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class StockReportFormViewModelRemoveDuplicateSkuClosure1x5(
    private val hasEdited: Map<Int, SkuDetailUIModel>,
    private val tempItems: List<SkuDetailUIModel>,
    private val tempNewItems: List<SkuDetailUIModel>,
) : (SimpleContext<StockReportFormState>) -> StockReportFormState {

    override fun invoke(context: SimpleContext<StockReportFormState>): StockReportFormState {
        // copy carries over every other field of the current state, so only items, newItems and
        // hasEdited change, and they take the captured values as given.
        return context.state.copy(
            items = tempItems,
            newItems = tempNewItems,
            hasEdited = hasEdited,
        )
    }
}
