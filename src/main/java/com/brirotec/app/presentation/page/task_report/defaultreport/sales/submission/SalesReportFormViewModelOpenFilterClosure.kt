package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class SalesReportFormViewModelOpenFilterClosure :
    suspend (SimpleSyntax<SalesReportState, SalesReportEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<SalesReportState, SalesReportEffect>) {
        // Passes the current selections so the filter screen opens with them already applied.
        syntax.postSideEffect(
            SalesReportEffect.OpenFilter(
                productGroups = syntax.state.selectedProductGroups,
                productCategories = syntax.state.selectedProductCategories,
                productBrandFilter = syntax.state.selectedProductBrands,
                productNames = syntax.state.selectedProductNames,
                skuVariants = syntax.state.selectedSkuVariants
            )
        )
    }
}
