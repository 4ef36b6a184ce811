/*
 * Reducer that starts loading and empties the SKU list in one copy, so no SKUs from an earlier
 * request remain while loading.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesAddProductViewModelGetSkusClosure1x1 : (SimpleContext<SalesAddProductState>) -> SalesAddProductState {

	override fun invoke(context: SimpleContext<SalesAddProductState>): SalesAddProductState {
		return context.state.copy(
			isLoading = true,
			skus = ArrayList(emptyList()),
		)
	}
}
