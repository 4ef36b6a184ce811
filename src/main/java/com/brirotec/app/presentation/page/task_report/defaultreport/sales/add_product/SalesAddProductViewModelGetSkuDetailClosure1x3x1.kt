/*
 * Reducer that turns the loading flag off in a copy of the state and leaves every other field
 * unchanged.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesAddProductViewModelGetSkuDetailClosure1x3x1 : (SimpleContext<SalesAddProductState>) -> SalesAddProductState {

	override fun invoke(context: SimpleContext<SalesAddProductState>): SalesAddProductState {
		return context.state.copy(
			isLoading = false,
		)
	}
}
