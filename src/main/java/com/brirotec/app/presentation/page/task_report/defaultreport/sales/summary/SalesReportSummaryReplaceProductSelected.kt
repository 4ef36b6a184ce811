/*
 * Reducer that replaces the selected products in the summary state with a given list and keeps
 * every other field as it was.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import com.brirotec.app.core.extension.data_type.toArrayList
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SalesReportSummaryReplaceProductSelected(private val tempNewItems: List<SkuDetailUIModel>): (SimpleContext<SalesReportSummaryState>) -> SalesReportSummaryState {
    /**
     * The given list goes through toArrayList before it is stored as productSelected.
     */
    override fun invoke(reduce: SimpleContext<SalesReportSummaryState>): SalesReportSummaryState = reduce.state.copy(
        productSelected = tempNewItems.toArrayList()
    )
}
