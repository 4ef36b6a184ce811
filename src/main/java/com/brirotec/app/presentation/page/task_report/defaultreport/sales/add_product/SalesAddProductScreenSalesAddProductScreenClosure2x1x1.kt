package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.brirotec.app.data.uimodel.CustomSkuEdit
import com.brirotec.app.data.uimodel.CustomSkuEditField
import com.brirotec.app.presentation.page.task_report.defaultreport.screen.CustomSkuFormScreen
import com.brirotec.app.presentation.page.task_report.defaultreport.screen.HeaderAddProductScreen

/**
 * Item content for the SKU header. It reads state on every run, so a new selection shows up only
 * when this lambda recomposes.
 */
internal class SalesAddProductScreenSalesAddProductScreenClosure2x1x1(
    private val state: SalesAddProductState,
    private val skuNameFieldClickAction: () -> Unit,
    private val updateCustomSku: (CustomSkuEdit) -> Unit,
    private val dirty: Int,
) :
    (LazyItemScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips when nothing changed and the composer allows skipping
        if ((changed and 81) != 16 || !composer.skipping) {
            // Trace calls are paired: every traceEventStart here is closed by the traceEventEnd
            // after the header, and only while tracing is on.
            if (isTraceInProgress()) {
                traceEventStart(
                    -649100445,
                    changed,
                    -1,
                    "com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product.SalesAddProductScreen.<anonymous>.<anonymous>.<anonymous> (SalesAddProductScreen.kt:74)",
                )
            }
            // A null selectedSku or a null skuName gives an empty header name, never null.
            val skuName = state.selectedSku?.skuName.orEmpty()
            val isCustom = state.isCustomSkuSelected
            // Remembered sku name callback, recreated only when updateCustomSku changes
            composer.startReplaceableGroup(1157296644)
            sourceInformation(composer, "C(remember)P(1):Composables.kt#9igjgp")
            // The callback is keyed only on updateCustomSku. A new state alone keeps the same
            // lambda instance, so HeaderAddProductScreen sees a stable parameter.
            val callbackChanged = composer.changed(updateCustomSku)
            var skuNameUpdate = composer.rememberedValue()
            // Composer.Empty marks the first composition, when nothing has been remembered yet.
            if (callbackChanged || skuNameUpdate === Composer.Empty) {
                // Header edits always go through CustomSkuEditField.SkuName. Other fields are
                // edited only in the form below.
                skuNameUpdate = { name: String -> updateCustomSku(CustomSkuEditField.SkuName(name)) }
                composer.updateRememberedValue(skuNameUpdate)
            }
            composer.endReplaceableGroup()
            // The last argument merges a fixed 24576 with bits 896 of dirty. For example, dirty
            // 1023 gives 24576 or 896 = 25472.
            HeaderAddProductScreen(
                skuName = skuName,
                isCustom = isCustom,
                skuNameFieldClickAction = skuNameFieldClickAction,
                updateCustomSku = skuNameUpdate as (String) -> Unit,
                productForm = composableLambda(
                    composer,
                    1335861875,
                    true,
                    { _: ColumnScope, formComposer: Composer, formChanged: Int ->
                        if ((formChanged and 81) != 16 || !formComposer.skipping) {
                            if (isTraceInProgress()) {
                                traceEventStart(
                                    1335861875,
                                    formChanged,
                                    -1,
                                    "com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product.SalesAddProductScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SalesAddProductScreen.kt:82)",
                                )
                            }
                            // The flags take bits 18 and up of dirty, masked by 14, then OR 384.
                            // For example, dirty = 6 shl 18 gives 6 or 384 = 390.
                            CustomSkuFormScreen(
                                updateCustomSku = updateCustomSku,
                                customSkuData = state.selectedSku,
                                shouldHideImage = true,
                                formComposer,
                                dirty shr 18 and 14 or 384,
                            )
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                        } else {
                            // The form is skipped only when the masked changed bits equal 16 and
                            // the composer allows skipping.
                            formComposer.skipToGroupEnd()
                        }
                    },
                ),
                composer,
                24576 or (dirty and 896),
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the previous header and form. State changes that happen without a
            // recomposition of this item are not shown.
            composer.skipToGroupEnd()
        }
    }
}
