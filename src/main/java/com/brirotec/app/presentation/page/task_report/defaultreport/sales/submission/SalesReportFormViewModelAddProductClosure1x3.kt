/*
 * Orbit reducer that replaces the state's newItems with the SKU list given at construction.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import com.brirotec.app.data.uimodel.SkuDetailUIModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SalesReportFormViewModelAddProductClosure1x3(private val newSkus: List<SkuDetailUIModel>) :
    (SimpleContext<SalesReportState>) -> SalesReportState {
    /**
     * Earlier newItems are dropped, not merged.
     */
    override fun invoke(context: SimpleContext<SalesReportState>): SalesReportState =
        context.state.copy(newItems = newSkus)
}
