package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

// Intent block that reduces the state with the given sale price.
internal class ChangePriceViewModelUpdateSalePriceClosure(
    private val salePrice: Int?
) : suspend (SimpleSyntax<ChangePriceState, ChangePriceEffect>) -> Unit {

    /**
     * Suspends until Orbit applies the reduction. A null salePrice is passed through unchanged to
     * the reducer.
     */
    override suspend fun invoke(syntax: SimpleSyntax<ChangePriceState, ChangePriceEffect>) {
        // The reducer is a separate object holding salePrice.
        syntax.reduce(ChangePriceViewModelUpdateSalePriceClosure1x1(salePrice))
    }
}
