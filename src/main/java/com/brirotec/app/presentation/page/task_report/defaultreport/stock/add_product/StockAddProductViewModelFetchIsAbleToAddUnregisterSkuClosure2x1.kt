/*
 * Holds a caught Throwable and, when invoked, posts an Error side effect carrying it. State is not
 * reduced here, so isLoading keeps whatever value it had.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class StockAddProductViewModelFetchIsAbleToAddUnregisterSkuClosure2x1(
    private val throwable: Throwable,
) : suspend (SimpleSyntax<StockAddProductState, StockAddProductEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<StockAddProductState, StockAddProductEffect>) {
        syntax.postSideEffect(StockAddProductEffect.Error(throwable))
    }
}
