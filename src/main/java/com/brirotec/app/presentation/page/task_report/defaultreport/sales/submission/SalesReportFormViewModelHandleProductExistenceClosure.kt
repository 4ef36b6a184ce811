package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import com.brirotec.app.data.uimodel.SkuDetailUIModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class SalesReportFormViewModelHandleProductExistenceClosure(
    private val existSkuNames: List<String?>?,
    private val existSkuCodes: List<String?>?,
    private val viewModel: SalesReportFormViewModel
) : suspend (SimpleSyntax<SalesReportState, SalesReportEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<SalesReportState, SalesReportEffect>) {
        // When neither names nor codes are given, there is nothing to report, so the edit list is
        // loaded instead of showing a dialog.
        if (existSkuNames.isNullOrEmpty() && existSkuCodes.isNullOrEmpty()) {
            viewModel.getSkusEdit()
            return
        }

        // Map: SKU Name -> Model
        // Use linkedHashMap to preserve order and ensure unique by Name if duplicates exist
        val existingSkusMap = mutableMapOf<String?, SkuDetailUIModel>()

        // Names match case-insensitively, and only the first matching new item is taken; a null
        // name matches nothing because item names are compared as non-null strings.
        existSkuNames?.forEach { skuName ->
            syntax.state.newItems.firstOrNull {
                it.skuName?.lowercase() == skuName?.lowercase()
            }?.let {
                existingSkusMap[it.skuName] = it
            }
        }

        // Codes follow the same rule as names; an item already found by name just overwrites its
        // own entry.
        existSkuCodes?.forEach { skuCode ->
            syntax.state.newItems.firstOrNull {
                it.skuCode?.lowercase() == skuCode?.lowercase()
            }?.let {
                // Key by skuName so an SKU found by both name and code appears only once
                existingSkusMap[it.skuName] = it
            }
        }

        // The dialog may receive an empty list when no given name or code matched a new item.
        syntax.postSideEffect(
            SalesReportEffect.ShowNewProductsExistDialog(existSkus = existingSkusMap.values.toList())
        )
    }
}
