/*
 * Collects each emitted product list into state and, when both a query and a request code are
 * present, turns it into dropdown entries posted as a search side effect. The reduce runs first,
 * so state already holds the new products when the effect goes out.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.data.remote.model.task_report.SkuProductsPropertyResponse
import com.brirotec.app.data.remote.model.task_report.mapCodeToDropdown
import com.brirotec.app.data.remote.model.task_report.mapNameToDropdown
import com.brirotec.app.core.extension.data_type.toArrayList
import com.brirotec.app.data.uimodel.CustomSkuEditDropdown
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class GetProductsCollector(
	private val syntax: SimpleSyntax<SalesAddProductState, SalesAddProductEffect>,
	private val query: String?,
	private val requestCode: Int?,
) : FlowCollector<List<SkuProductsPropertyResponse>> {

	override suspend fun emit(value: List<SkuProductsPropertyResponse>) {
		syntax.reduce {
			state.copy(
				products = value,
			)
		}

		// Dropdown results are posted only when both a query and a request code were given
		if (query != null && requestCode != null) {
			// The reduce above leaves the selected product alone, so this is the selection from
			// before the new list arrived. It is null when nothing is selected.
			val selectedId = syntax.state.selectedProduct?.id

			// A ProductName request code maps product names; any other result of fromCode maps
			// product codes.
			val responses = when (CustomSkuEditDropdown.fromCode(requestCode)) {
				is CustomSkuEditDropdown.ProductName -> value.mapNameToDropdown(selectedId, requestCode)
				else -> value.mapCodeToDropdown(selectedId, requestCode)
			}

			val effect = SalesAddProductEffect.OnSearchCustomFormDropdown(responses.toArrayList())
			syntax.postSideEffect(effect)
		}
	}
}
