/*
 * Handles a failure in the SKU flow. It first ends loading in state, then posts the throwable as
 * an Error side effect.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.data.remote.model.task_report.ProductSkuResponse
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SalesAddProductViewModelGetSkusClosure1x4x1(
	private val syntax: SimpleSyntax<SalesAddProductState, SalesAddProductEffect>,
) : suspend (FlowCollector<List<ProductSkuResponse>>, Throwable) -> Unit {

	override suspend fun invoke(collector: FlowCollector<List<ProductSkuResponse>>, e: Throwable) {
		// This reduce finishes before the effect is posted, so loading is already off when the
		// error arrives.
		syntax.reduce {
			state.copy(
				isLoading = false,
			)
		}

		syntax.postSideEffect(SalesAddProductEffect.Error(e))
	}
}
