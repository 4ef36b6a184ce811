/*
 * Stores each emitted product list in screen state through the
 * StockAddProductViewModelGetProductsEmitClosure1x3x2x2 reducer. When both a query and a request
 * code were given, it also turns the list into custom form dropdown items and posts them as a side
 * effect. The selected product id is read after the reduce, so the options are marked against the
 * state as it stands then.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.core.extension.data_type.toArrayList
import com.brirotec.app.data.remote.model.task_report.SkuProductsPropertyResponse
import com.brirotec.app.data.remote.model.task_report.mapCodeToDropdown
import com.brirotec.app.data.remote.model.task_report.mapNameToDropdown
import com.brirotec.app.data.uimodel.CustomSkuEditDropdown
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

// Stores the fetched products and, during a search, posts them as custom form dropdown options
internal class ProductsCollector(
    private val syntax: SimpleSyntax<StockAddProductState, StockAddProductEffect>,
    private val query: String?,
    private val requestCode: Int?,
) : FlowCollector<List<SkuProductsPropertyResponse>> {

    override suspend fun emit(value: List<SkuProductsPropertyResponse>) {
        syntax.reduce(StockAddProductViewModelGetProductsEmitClosure1x3x2x2(value))

        // Without either value the emission only updates state and no dropdown is posted.
        if (query == null || requestCode == null) return

        val productId = syntax.state.selectedProduct?.id

        // Only the ProductName variant maps the products by name. Any other result of fromCode
        // falls to the code-based mapping. requestCode is passed along as ref in both branches.
        val formDropdown = when (CustomSkuEditDropdown.fromCode(requestCode)) {
            is CustomSkuEditDropdown.ProductName -> value.mapNameToDropdown(
                selected = productId,
                ref = requestCode
            )

            else -> value.mapCodeToDropdown(
                selected = productId,
                ref = requestCode
            )
        }

        syntax.postSideEffect(
            StockAddProductEffect.OnSearchCustomFormDropdown(
                items = formDropdown.toArrayList()
            )
        )
    }
}
