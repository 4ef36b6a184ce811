/*
 * Wraps a nullable base price in a suspending Orbit intent body which, when invoked with the view
 * model's syntax, runs a single state reduction.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * update base price
 * will trigger reducer for update state
 */
internal class SalesAddProductViewModelUpdateBasePriceClosure(private val newBasePrice: Int?) :
    suspend (SimpleSyntax<SalesAddProductState, SalesAddProductEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<SalesAddProductState, SalesAddProductEffect>) {
        // The price, null included, is passed unchanged to the reducer, and reduce makes that
        // reducer's returned state the new container state.
        syntax.reduce(
            SalesAddProductViewModelUpdateBasePriceClosure1x1(newBasePrice)
        )
    }
}
