package com.brirotec.app.presentation.page.task_report.defaultreport.sales

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.presentation.component.utils.NumberCommaTransformation

@Suppress("unused", "ObjectLiteralToLambda")
internal class ChangePriceDialogSetupChangePriceClosure1x1x1x2x1(
    private val currencyTransformation: NumberCommaTransformation,
    private val previewCurrency: MutableState<String>,
    private val state: MutableState<SkuDetailUIModel>
) : (String) -> Unit {

    /**
     * Only the sale price field is replaced, through copy, and the other SKU fields are kept. For
     * example, "12,000" is stored as 12000, while text that does not parse sets the sale price to null.
     */
    override fun invoke(it: String) {
        previewCurrency.value = it
        val newPrice = currencyTransformation.filter(AnnotatedString(previewCurrency.value)).text.text
            .replace(",", "")
            .toIntOrNull()
        state.value = state.value.copy(salePrice = newPrice)
    }
}
