/*
 * Orbit reducer that replaces the form state's newItems with the list given at construction and
 * keeps every other field; the earlier list is dropped, not merged.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import com.brirotec.app.data.uimodel.SkuDetailUIModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class StockReportFormViewModelAddProductClosure1x1(private val newSkus: List<SkuDetailUIModel>) :
    (SimpleContext<StockReportFormState>) -> StockReportFormState {
    override fun invoke(context: SimpleContext<StockReportFormState>): StockReportFormState {
        return context.state.copy(newItems = newSkus)
    }
}
