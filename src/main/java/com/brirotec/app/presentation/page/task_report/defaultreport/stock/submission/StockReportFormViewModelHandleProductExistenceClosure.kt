/*
 * Decides how a submission continues when some of its products may already exist. With no names or
 * codes given, it goes straight to the view model's getSkusEdit. Otherwise it collects the state's
 * new items that match any given name or code, ignoring case, and posts a dialog effect listing
 * them.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import com.brirotec.app.data.uimodel.SkuDetailUIModel

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class StockReportFormViewModelHandleProductExistenceClosure(
    private val existSkuNames: List<String?>?,
    private val existSkuCodes: List<String?>?,
    private val viewModel: StockReportFormViewModel,
) : suspend (SimpleSyntax<StockReportFormState, StockReportFormEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<StockReportFormState, StockReportFormEffect>) {
        with(syntax) {
            // Both lists null or empty means nothing to check, so the return skips the dialog.
            if (existSkuNames.isNullOrEmpty() && existSkuCodes.isNullOrEmpty()) {
                viewModel.getSkusEdit()
                return
            }

            // Matches are keyed by SKU name so a product found by both name and code appears once
            val hasFoundSkuNames = mutableMapOf<String, SkuDetailUIModel>()
            existSkuNames?.forEach { skuName ->
                state.newItems.find {
                    // Only the first matching new item counts. A null name also matches an item
                    // whose name is null.
                    it.skuName?.lowercase() == skuName?.lowercase()
                }?.let {
                    hasFoundSkuNames[it.skuName.orEmpty()] = it
                }
            }

            existSkuCodes?.forEach { skuCode ->
                state.newItems.find {
                    it.skuCode?.lowercase() == skuCode?.lowercase()
                }?.let {
                    // A code hit is stored under the item's name. An item found by both name and
                    // code therefore overwrites its own entry.
                    hasFoundSkuNames[it.skuName.orEmpty()] = it
                }
            }

            postSideEffect(
                StockReportFormEffect.ShowNewProductsExistDialog(
                    hasFoundSkuNames.values.toList()
                )
            )
        }
    }
}
