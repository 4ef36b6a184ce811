/*
 * Holds a fetched permission flag and runs as a suspend block on Orbit's SimpleSyntax. It reduces
 * the state so that loading ends and isAbleToAddUnregisterSku takes the captured value.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class StockAddProductViewModelFetchIsAbleToAddUnregisterSkuClosure1x1x1(
    private val isAbleToAddUnregisterSku: Boolean,
) : suspend (SimpleSyntax<StockAddProductState, StockAddProductEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<StockAddProductState, StockAddProductEffect>) {
        syntax.reduce {
            state.copy(isLoading = false, isAbleToAddUnregisterSku = isAbleToAddUnregisterSku)
        }
    }
}
