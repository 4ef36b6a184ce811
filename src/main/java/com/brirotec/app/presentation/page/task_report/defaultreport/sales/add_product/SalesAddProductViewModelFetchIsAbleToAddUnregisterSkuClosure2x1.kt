/*
 * Intent body that posts an Error side effect wrapping the throwable given at construction; it
 * emits an effect only and never touches the state.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class SalesAddProductViewModelFetchIsAbleToAddUnregisterSkuClosure2x1(
    private val throwable: Throwable
) : suspend (SimpleSyntax<SalesAddProductState, SalesAddProductEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<SalesAddProductState, SalesAddProductEffect>) {
        // Each invocation posts a new Error effect, so running the same instance twice delivers
        // the same throwable twice.
        syntax.postSideEffect(
            sideEffect = SalesAddProductEffect.Error(throwable)
        )
    }
}
