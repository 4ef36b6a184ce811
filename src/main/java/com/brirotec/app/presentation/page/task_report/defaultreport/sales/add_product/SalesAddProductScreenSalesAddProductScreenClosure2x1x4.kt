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
 * Item content for the sales price field. It mirrors the base price item but reads salesPrice.
 */
internal class SalesAddProductScreenSalesAddProductScreenClosure2x1x4(
    private val state: SalesAddProductState,
    private val updateSalesPrice: (Int?) -> Unit,
    private val dirty: Int,
) :
    (LazyItemScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2010832597,
                    changed,
                    -1,
                    "com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product.SalesAddProductScreen.<anonymous>.<anonymous>.<anonymous> (SalesAddProductScreen.kt:116)",
                )
            }
            val salesPrice = state.salesPrice
            // The placeholder is read from last_price_text, not base_price_text.
            val placeHolder = stringResource(R.string.last_price_text, composer, 0)
            // Remembered change callback, recreated only when updateSalesPrice changes
            composer.startReplaceableGroup(1157296644)
            sourceInformation(composer, "C(remember)P(1):Composables.kt#9igjgp")
            val callbackChanged = composer.changed(updateSalesPrice)
            var onValueChanged = composer.rememberedValue()
            // The lambda is rebuilt only when updateSalesPrice changes or on first composition.
            if (callbackChanged || onValueChanged === Composer.Empty) {
                // Commas are dropped before parsing. "2,000" gives 2000, while non-digits or
                // values beyond Int range give null.
                onValueChanged = { value: String -> updateSalesPrice(value.replace(",", "").toIntOrNull()) }
                composer.updateRememberedValue(onValueChanged)
            }
            composer.endReplaceableGroup()
            // The null label and trailing 0, 1 flags are passed positionally, so argument order
            // must match TextFieldPrice.
            TextFieldPrice(
                null,
                placeHolder,
                salesPrice,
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
