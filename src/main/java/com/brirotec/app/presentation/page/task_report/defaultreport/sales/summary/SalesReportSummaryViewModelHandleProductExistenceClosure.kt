/*
 * Decides what happens once the server reports which selected SKUs already exist. With no names
 * and no codes it posts the submit effect. Otherwise it matches the reported names and codes
 * against the selected products, ignoring case, and posts a dialog effect that lists the matches.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import com.brirotec.app.data.uimodel.SkuDetailUIModel
import java.util.Locale
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class SalesReportSummaryViewModelHandleProductExistenceClosure(
    private val existSkuNames: List<String?>?,
    private val existSkuCodes: List<String?>?,
) : suspend (SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>) {
        // A null list and an empty list count the same, and the report goes straight to submission
        // only when both lists are absent.
        if (existSkuNames.isNullOrEmpty() && existSkuCodes.isNullOrEmpty()) {
            syntax.postSideEffect(SalesReportSummaryEffect.SubmitSalesReport)
            return
        }

        // Keyed by SKU name, so a product matched by both name and code is listed once
        val newProductsIn = mutableMapOf<String?, SkuDetailUIModel>()

        // A null reported name equals a null skuName here, because both sides lowercase to null,
        // so it picks the first selected product that has no name.
        existSkuNames?.forEach { newProductSkuName ->
            val newProduct = syntax.state.productSelected.firstOrNull { product -> product.skuName?.lowercase(Locale.ROOT) == newProductSkuName?.lowercase(Locale.ROOT) }
            if (newProduct != null) {
                newProductsIn[newProduct.skuName] = newProduct
            }
        }

        // Codes are matched after names. If a code matches a product already added by name, it
        // overwrites that entry: name "Tea" and code "T1" on the same product give one entry.
        existSkuCodes?.forEach { newProductSkuCode ->
            val newProduct = syntax.state.productSelected.firstOrNull { product -> product.skuCode?.lowercase(Locale.ROOT) == newProductSkuCode?.lowercase(Locale.ROOT) }
            if (newProduct != null) {
                newProductsIn[newProduct.skuName] = newProduct
            }
        }

        // When nothing reported matches a selected product, the dialog effect is still posted,
        // with an empty list.
        syntax.postSideEffect(SalesReportSummaryEffect.ShowNewProductsExistDialog(newProductsIn.values.toList()))
    }
}
