/*
 * Intent body that negates isSkuDetailCollapsed inside Orbit's reduce, so each call switches the
 * flag to its opposite value.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class SalesAddProductViewModelChangeSkuDetailCollapseStateClosure :
    suspend (SimpleSyntax<SalesAddProductState, SalesAddProductEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<SalesAddProductState, SalesAddProductEffect>) {
        syntax.reduce {
            // The negation reads the state current when the reducer runs, so two calls in a row
            // restore the original value.
            state.copy(
                isSkuDetailCollapsed = !state.isSkuDetailCollapsed
            )
        }
    }
}
