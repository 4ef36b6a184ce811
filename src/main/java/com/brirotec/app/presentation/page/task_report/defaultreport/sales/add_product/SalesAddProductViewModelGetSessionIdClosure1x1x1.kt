/*
 * Reducer that writes the given session id into a copy of the state; every other field keeps its
 * current value.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SalesAddProductViewModelGetSessionIdClosure1x1x1(
	private val sessionId: String,
) : (SimpleContext<SalesAddProductState>) -> SalesAddProductState {

	override fun invoke(context: SimpleContext<SalesAddProductState>): SalesAddProductState {
		return context.state.copy(
			sessionId = sessionId,
		)
	}
}
