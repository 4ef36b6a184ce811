/*
 * Posts a side effect that opens the filter, copying the current product group, category, brand,
 * name and SKU variant selections from state into it. State itself is left unchanged.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Holds no fields, so one instance can serve every filter request.
 */
internal class SalesReportFormViewModelOpenFilterClosure :
    suspend (SimpleSyntax<SalesReportState, SalesReportEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<SalesReportState, SalesReportEffect>) {
        syntax.postSideEffect(
            SalesReportEffect.OpenFilter(
                selectedProductGroups = syntax.state.selectedProductGroups,
                selectedProductCategories = syntax.state.selectedProductCategories,
                selectedProductBrands = syntax.state.selectedProductBrands,
                selectedProductNames = syntax.state.selectedProductNames,
                selectedSkuVariants = syntax.state.selectedSkuVariants
            )
        )
    }
}
