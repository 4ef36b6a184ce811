/*
 * Reads the current form state, builds a filter-opening effect from it, and posts that effect
 * through Orbit's side-effect channel without changing state.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class StockReportFormViewModelOpenFilterClosure :
    suspend (SimpleSyntax<StockReportFormState, StockReportFormEffect>) -> Unit {

    // Opens the filter with the currently selected filter values.
    override suspend fun invoke(syntax: SimpleSyntax<StockReportFormState, StockReportFormEffect>) {
        // The five selections are passed by position, so their order must match OpenFilter's
        // parameters: groups, categories, brands, names, then SKU variants.
        syntax.postSideEffect(
            StockReportFormEffect.OpenFilter(
                syntax.state.selectedProductGroups,
                syntax.state.selectedProductCategories,
                syntax.state.selectedProductBrands,
                syntax.state.selectedProductNames,
                syntax.state.selectedSkuVariants,
            )
        )
    }
}
