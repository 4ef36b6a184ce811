/*
 * Reducer that turns the loading flag off in a state copy and keeps the current SKU list as it is.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesAddProductViewModelGetSkusClosure1x3x1 : (SimpleContext<SalesAddProductState>) -> SalesAddProductState {

	override fun invoke(context: SimpleContext<SalesAddProductState>): SalesAddProductState {
		return context.state.copy(
			isLoading = false,
		)
	}
}
