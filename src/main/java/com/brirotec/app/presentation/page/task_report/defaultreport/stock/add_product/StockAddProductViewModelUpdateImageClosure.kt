/*
 * Orbit intent body that stores image data on the selected SKU by reading the current SKU, copying
 * it with the new image fields and reducing that copy back into state.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.data.uimodel.SkuDetailUIModel

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class StockAddProductViewModelUpdateImageClosure(
    private val mimeType: String?,
    private val value: String?,
    private val thumbnail: String?
) : suspend (SimpleSyntax<StockAddProductState, StockAddProductEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<StockAddProductState, StockAddProductEffect>) {
        // With no SKU selected yet, an empty SkuDetailUIModel is used, so the image is still
        // stored.
        val selectedSku = syntax.state.selectedSku
            ?: SkuDetailUIModel()
        // All three image fields are replaced together, so null arguments clear any earlier image.
        val newImage = selectedSku.copy(
            mimeType = mimeType,
            skuImage = value,
            skuThumbnail = thumbnail
        )
        syntax.reduce {
            state.copy(
                selectedSku = newImage
            )
        }
    }
}
