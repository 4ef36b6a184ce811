/*
 * Posts a side effect that opens the SKU picker with the state's SKUs mapped to dropdown entries.
 * The mapper receives the selected SKU's id (null when none is selected) and the
 * isAbleToAddUnregisterSku flag. State is read here but never changed.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.data.remote.model.task_report.mapToDropdown

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class StockAddProductViewModelShowSkusDropdownDialogClosure :
    suspend (SimpleSyntax<StockAddProductState, StockAddProductEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<StockAddProductState, StockAddProductEffect>) {
        syntax.postSideEffect(
            StockAddProductEffect.ShowSkuDropdown(
                syntax.state.skus.mapToDropdown(
                    syntax.state.selectedSku?.id,
                    syntax.state.isAbleToAddUnregisterSku
                )
            )
        )
    }
}
