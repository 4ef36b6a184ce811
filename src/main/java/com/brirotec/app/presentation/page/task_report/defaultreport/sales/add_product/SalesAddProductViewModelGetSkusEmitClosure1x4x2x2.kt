/*
 * Reducer that replaces the SKU list with the received responses and ends loading in the same
 * copy, so the list and the flag change together.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.data.remote.model.task_report.ProductSkuResponse
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SalesAddProductViewModelGetSkusEmitClosure1x4x2x2(
	private val responses: List<ProductSkuResponse>,
) : (SimpleContext<SalesAddProductState>) -> SalesAddProductState {

	override fun invoke(context: SimpleContext<SalesAddProductState>): SalesAddProductState {
		return context.state.copy(
			isLoading = false,
			skus = responses,
		)
	}
}
