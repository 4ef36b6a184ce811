/*
 * Orbit reducer built with precomputed results that replaces items, newItems and hasEdited in a
 * single state copy, leaving every other field as it was.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import com.brirotec.app.data.uimodel.SkuDetailUIModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext

// Updates the state with the de-duplicated items and edited SKUs
internal class SalesReportFormViewModelRemoveDuplicateSkuClosure1x5(
    private val hasEdited: Map<Int, SkuDetailUIModel>,
    private val tempItems: List<SkuDetailUIModel>,
    private val tempNewItems: List<SkuDetailUIModel>
) : (SimpleContext<SalesReportState>) -> SalesReportState {
    /**
     * The forward button is enabled only while at least one edited entry remains, so an empty
     * hasEdited map disables it.
     */
    override fun invoke(snapshot: SimpleContext<SalesReportState>): SalesReportState =
        snapshot.state.copy(
            items = tempItems,
            isButtonForwardEnable = hasEdited.isNotEmpty(),
            hasEdited = hasEdited,
            newItems = tempNewItems
        )
}
