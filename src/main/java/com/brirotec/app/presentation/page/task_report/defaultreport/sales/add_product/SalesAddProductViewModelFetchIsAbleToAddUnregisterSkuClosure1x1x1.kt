/*
 * Intent body that writes the Boolean captured at construction into the state's
 * isAbleToAddUnregisterSku field through Orbit's reduce, leaving other fields unchanged.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class SalesAddProductViewModelFetchIsAbleToAddUnregisterSkuClosure1x1x1(
    private val isAbleToAddUnregisterSku: Boolean
) : suspend (SimpleSyntax<SalesAddProductState, SalesAddProductEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<SalesAddProductState, SalesAddProductEffect>) {
        // The value is fixed when the object is built, so each further invoke sets that same value
        // again rather than computing a new one.
        syntax.reduce {
            state.copy(
                isAbleToAddUnregisterSku = isAbleToAddUnregisterSku
            )
        }
    }
}
