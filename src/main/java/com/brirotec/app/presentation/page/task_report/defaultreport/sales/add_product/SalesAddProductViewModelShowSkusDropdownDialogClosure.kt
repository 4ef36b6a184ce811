/*
 * Posts a ShowSkuDropdown effect built from the state's SKU list without changing state. It passes
 * the selected SKU's id, which is null when none is chosen, and the isAbleToAddUnregisterSku flag
 * to the mapper.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.data.remote.model.task_report.mapToDropdown
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Shows the SKU list dropdown, optionally with an option to add an unregistered SKU.
 */
internal class SalesAddProductViewModelShowSkusDropdownDialogClosure :
    suspend (SimpleSyntax<SalesAddProductState, SalesAddProductEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<SalesAddProductState, SalesAddProductEffect>) {
        syntax.postSideEffect(
            SalesAddProductEffect.ShowSkuDropdown(
                syntax.state.skus.mapToDropdown(
                    syntax.state.selectedSku?.id,
                    syntax.state.isAbleToAddUnregisterSku
                )
            )
        )
    }
}
