/*
 * Reducer that stores a fetched SKU detail as the selected SKU and takes the base price from its
 * safeBasePrice. It also ends loading, all in one state copy.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.data.uimodel.SkuDetailUIModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SalesAddProductViewModelGetSkuDetailClosure1x4x1(
	private val skuDetail: SkuDetailUIModel,
) : (SimpleContext<SalesAddProductState>) -> SalesAddProductState {

	override fun invoke(context: SimpleContext<SalesAddProductState>): SalesAddProductState {
		return context.state.copy(
			isLoading = false,
			selectedSku = skuDetail,
			basePrice = skuDetail.safeBasePrice,
		)
	}
}
