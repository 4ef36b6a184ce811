/*
 * Orbit intent body that filters the selected products against a list of existing SKUs, writes the
 * filtered list back through the replace reducer, and signals when no products remain.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import com.brirotec.app.data.uimodel.SkuDetailUIModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Drops the already existing SKUs from the selected products and reports when nothing is left.
 */
internal class SalesReportSummaryViewModelRemoveDuplicateSkuClosure(
    private val existSkus: List<SkuDetailUIModel>,
) : suspend (SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>) {
        with(syntax) {
            // A mutable copy is needed, so removeIf does not touch the list held by the current
            // state.
            val temp = state.productSelected.toMutableList()
            temp.removeIf(SalesReportSummaryIsExistingSku(existSkus))
            // The state is reduced even when nothing was removed. The effect is posted after the
            // reduce. Example: selected [A, B] with existing [B] leaves [A] and posts nothing;
            // existing [A, B] leaves [] and posts ProductSelectedEmpty.
            reduce(SalesReportSummaryReplaceProductSelected(temp))

            if (temp.isEmpty()) {
                postSideEffect(SalesReportSummaryEffect.ProductSelectedEmpty)
            }
        }
    }
}
