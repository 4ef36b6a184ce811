/*
 * Reducer that turns the loading flag on in a copy of the state, leaving all other fields as they
 * were.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesAddProductViewModelGetSkuDetailClosure1x1 : (SimpleContext<SalesAddProductState>) -> SalesAddProductState {

	override fun invoke(context: SimpleContext<SalesAddProductState>): SalesAddProductState {
		return context.state.copy(
			isLoading = true,
		)
	}
}
