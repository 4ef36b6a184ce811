/*
 * Reducer that sets a new sale price on the SKU held in ChangePriceState.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/** Reducer of updateSalePrice: the SKU takes the new sale price. */
internal class ChangePriceViewModelUpdateSalePriceClosure1x1(
    private val salePrice: Int?
) : (SimpleContext<ChangePriceState>) -> ChangePriceState {
    /**
     * A null SKU stays null; otherwise only salePrice is replaced in the copy.
     */
    override fun invoke(context: SimpleContext<ChangePriceState>): ChangePriceState =
        context.state.copy(skuDetailUIModel = context.state.skuDetailUIModel?.copy(salePrice = salePrice))
}
