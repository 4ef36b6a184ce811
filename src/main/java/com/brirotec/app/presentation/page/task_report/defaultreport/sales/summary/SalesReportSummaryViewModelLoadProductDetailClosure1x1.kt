/*
 * Reducer built from the already-existing products. It turns the general loading flag on when that
 * list has entries and off when it is empty, so zero products gives false.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import com.brirotec.app.data.uimodel.SkuDetailUIModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SalesReportSummaryViewModelLoadProductDetailClosure1x1(
    private val existProduct: List<SkuDetailUIModel>,
) : (SimpleContext<SalesReportSummaryState>) -> SalesReportSummaryState {

    override fun invoke(context: SimpleContext<SalesReportSummaryState>): SalesReportSummaryState =
        context.state.copy(isLoadingGeneral = existProduct.isNotEmpty())
}
