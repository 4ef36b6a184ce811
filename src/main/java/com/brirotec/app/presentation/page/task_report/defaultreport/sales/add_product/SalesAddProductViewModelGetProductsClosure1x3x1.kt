/*
 * Handles a failure in the product flow by posting the throwable as an Error side effect, without
 * touching state.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.data.remote.model.task_report.SkuProductsPropertyResponse
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class SalesAddProductViewModelGetProductsClosure1x3x1(
	private val syntax: SimpleSyntax<SalesAddProductState, SalesAddProductEffect>,
) : suspend (FlowCollector<List<SkuProductsPropertyResponse>>, Throwable) -> Unit {

	/**
	 * Nothing is emitted through the collector, so no fallback list follows the error.
	 */
	override suspend fun invoke(collector: FlowCollector<List<SkuProductsPropertyResponse>>, e: Throwable) {
		syntax.postSideEffect(SalesAddProductEffect.Error(e))
	}
}
