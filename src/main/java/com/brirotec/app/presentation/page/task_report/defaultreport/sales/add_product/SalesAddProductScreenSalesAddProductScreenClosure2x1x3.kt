package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R

/**
 * Item content for the base price field.
 */
internal class SalesAddProductScreenSalesAddProductScreenClosure2x1x3(
    private val state: SalesAddProductState,
    private val updateBasePrice: (Int?) -> Unit,
    private val dirty: Int,
) :
    (LazyItemScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -78875316,
                    changed,
                    -1,
                    "com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product.SalesAddProductScreen.<anonymous>.<anonymous>.<anonymous> (SalesAddProductScreen.kt:106)",
                )
            }
            val basePrice = state.basePrice
            // The placeholder is resolved each time this item runs, so it follows configuration
            // changes.
            val placeHolder = stringResource(R.string.base_price_text, composer, 0)
            // Remembered change callback, recreated only when updateBasePrice changes
            composer.startReplaceableGroup(1157296644)
            sourceInformation(composer, "C(remember)P(1):Composables.kt#9igjgp")
            val callbackChanged = composer.changed(updateBasePrice)
            var onValueChanged = composer.rememberedValue()
            // The lambda is rebuilt only when updateBasePrice changes or on first composition.
            if (callbackChanged || onValueChanged === Composer.Empty) {
                // Commas are dropped before parsing. "1,250" gives 1250, while "", "12a", or
                // "3,000,000,000" (out of Int range) give null.
                onValueChanged = { value: String -> updateBasePrice(value.replace(",", "").toIntOrNull()) }
                composer.updateRememberedValue(onValueChanged)
            }
            composer.endReplaceableGroup()
            // The null label and trailing 0, 1 flags are passed positionally, so argument order
            // must match TextFieldPrice.
            TextFieldPrice(
                null,
                placeHolder,
                basePrice,
                onValueChanged as (String) -> Unit,
                composer,
                0,
                1,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
