/*
 * Takes each list of product SKUs from a flow and runs reduce with
 * SalesAddProductViewModelGetSkusEmitClosure1x4x2x2 built from it. When a search query was given,
 * it then posts the list mapped to dropdown entries as an OnSearchDropdown effect.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.data.remote.model.task_report.ProductSkuResponse
import com.brirotec.app.data.remote.model.task_report.mapToDropdown
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SkuListCollector(
    private val intent: SimpleSyntax<SalesAddProductState, SalesAddProductEffect>,
    private val query: String?
) : FlowCollector<List<ProductSkuResponse>> {
    override suspend fun emit(value: List<ProductSkuResponse>) {
        intent.reduce(SalesAddProductViewModelGetSkusEmitClosure1x4x2x2(value))
        // With a null query, only the reduce runs and no dropdown effect is posted.
        if (query == null) return
        intent.postSideEffect(
            SalesAddProductEffect.OnSearchDropdown(
                value.mapToDropdown(
                    intent.state.selectedSku?.id,
                    intent.state.isAbleToAddUnregisterSku
                )
            )
        )
    }
}
