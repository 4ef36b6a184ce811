/*
 * Writes the additional-question data into the selected SKU and then hands off to the view model's
 * addProduct. It reads the current selectedSku, copies it with four JSON fields taken from
 * questionState, and reduces that copy back into state before calling addProduct. Nothing happens
 * when no SKU is selected.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.google.gson.Gson
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion.AdditionalQuestionState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Handles the save operation.
 * Updates the selectedSku with additional question data, then calls [SalesAddProductViewModel.addProduct].
 */
internal class SalesAddProductViewModelHandleSaveClosure(
    private val questionState: AdditionalQuestionState?,
    private val viewModel: SalesAddProductViewModel,
) : suspend (SimpleSyntax<SalesAddProductState, SalesAddProductEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<SalesAddProductState, SalesAddProductEffect>) {
        // Stays null unless a SKU is selected, and the null skips both the state update and
        // addProduct below.
        var skuDetail: SkuDetailUIModel? = null
        syntax.state.selectedSku?.let { sku ->
            val schemaJson = questionState?.additionalQuestionsSchema?.let { Gson().toJson(it) }
            val uiSchemaJson = questionState?.additionalQuestionsUiSchema?.let { Gson().toJson(it) }
            // Answers are passed through as they are, not serialized again.
            val answersJson = questionState?.additionalAnswers
            val noteImagesJson = questionState?.noteImages?.let { Gson().toJson(it) }

            // Every one of the four fields is overwritten, even with null, so a null questionState
            // clears any question data already stored on the SKU.
            skuDetail = sku.copy(
                additionalAnswers = answersJson,
                additionalQuestionSchema = schemaJson,
                additionalQuestionUiSchema = uiSchemaJson,
                noteImages = noteImagesJson
            )
        }

        skuDetail?.let { updatedSku ->
            syntax.reduce {
                state.copy(selectedSku = updatedSku)
            }
            // Runs only after the reduce, so state already holds the updated SKU when addProduct
            // is called.
            viewModel.addProduct()
        }
    }
}
