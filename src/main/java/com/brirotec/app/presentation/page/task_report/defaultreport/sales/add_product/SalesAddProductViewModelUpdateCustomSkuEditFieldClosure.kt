/*
 * Applies one edited text field to the SKU being edited. updateCustomSkuEditField derives a new
 * SKU from the current selection and the edited field, and a single reduce stores it as
 * selectedSku.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.data.uimodel.CustomSkuEditField
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.data.uimodel.updateCustomSkuEditField
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

// Update input SKU karena ada perubahan dari field edit
internal class SalesAddProductViewModelUpdateCustomSkuEditFieldClosure(
    private val updatedCustomSku: CustomSkuEditField,
) : suspend (SimpleSyntax<SalesAddProductState, SalesAddProductEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SalesAddProductState, SalesAddProductEffect>) {
        with(syntax) {
            // With no SKU selected yet, the edit starts from a default SkuDetailUIModel, so the
            // first edit still produces a non-null selectedSku.
            val newCustomSku = updateCustomSkuEditField(
                customSku = state.selectedSku ?: SkuDetailUIModel(),
                updatedCustomSkuEditField = updatedCustomSku
            )
            // Only selectedSku changes; all other state fields are carried over by copy.
            reduce {
                state.copy(
                    selectedSku = newCustomSku
                )
            }
        }
    }
}
