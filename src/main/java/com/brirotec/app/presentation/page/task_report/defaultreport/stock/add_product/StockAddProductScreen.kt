/*
 * Draws the form as a pure function of StockAddProductState: every edit leaves through a callback,
 * and only a new state passed in changes what is shown. The scrolling column takes all the height
 * left by the top bar and the button, so the button stays in view however long the custom form
 * grows.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brirotec.app.R
import com.brirotec.app.data.uimodel.CustomSkuEdit
import com.brirotec.app.presentation.component.atom.BrirotecButton
import com.brirotec.app.presentation.component.atom.BrirotecEditText
import com.brirotec.app.presentation.component.molecule.SimpleTopAppBar
import com.brirotec.app.presentation.component.molecule.UpDownComponent
import com.brirotec.app.presentation.component.theme.BrirotecTypography
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.page.task_report.defaultreport.screen.HeaderAddProductScreen

/**
 * Adding a product to the stock report: the SKU picker (a listed SKU, or "Lainnya" with the
 * custom SKU form), the stock counter, the note of a custom SKU and the add button, enabled once
 * the form is filled. Written from its closures; holds no state of its own.
 */
@Composable
fun StockAddProductScreen(
    state: StockAddProductState,
    onBack: () -> Unit,
    skuNameFieldClickAction: () -> Unit,
    updateCustomSku: (CustomSkuEdit) -> Unit,
    updateStock: (Int?) -> Unit,
    addAction: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().background(Colors.white)) {
        // The loading indicator reads the same isLoading flag that disables the add button.
        SimpleTopAppBar(onBackPressed = onBack, title = stringResource(R.string.add_product_text), isLoading = state.isLoading)
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // With no SKU chosen, the name field shows empty text. Changes to the custom name and
            // edits in the custom form both leave through updateCustomSku as CustomSkuEdit values.
            HeaderAddProductScreen(
                skuSelectedName = state.selectedSku?.skuName.orEmpty(),
                isCustom = state.isCustomSkuSelected(),
                skuNameFieldClickAction = skuNameFieldClickAction,
                onCustomSkuNameValueChanged = StockAddProductScreenStockAddProductScreenClosure2x1x1x1(updateCustomSku),
                customFormScreen = { StockAddProductScreenStockAddProductScreenClosure2x1x2(updateCustomSku, state)(this) },
            )
            // The counter is hidden until a SKU is selected. The decrease and increase closures
            // receive the state as well as updateStock. Typed values may reach updateStock as
            // null.
            if (state.isSkuSelected()) {
                Text(text = stringResource(R.string.text_stock_product), style = BrirotecTypography.Title4.style, color = Colors.neutral80)
                // Tagged "stock" so UI tests can find the counter.
                UpDownComponent(
                    modifier = Modifier.testTag("stock"),
                    decreaseAction = StockAddProductScreenStockAddProductScreenClosure2x1x3x1(updateStock, state),
                    increaseAction = StockAddProductScreenStockAddProductScreenClosure2x1x3x2(updateStock, state),
                    counterValueOnchange = StockAddProductScreenStockAddProductScreenClosure2x1x3x3x1(updateStock),
                    currentCounter = state.stock,
                )
            }
            // The note comes from the selected SKU's notes and is edited through updateCustomSku,
            // so the field appears only for a custom SKU.
            if (state.isCustomSkuSelected()) {
                BrirotecEditText(
                    label = stringResource(R.string.stock_add_product_note),
                    value = state.selectedSku?.notes.orEmpty(),
                    onValueChange = StockAddProductScreenStockAddProductScreenClosure2x1x4x1(updateCustomSku),
                )
            }
        }
        // Being outside the scrolling column keeps the button always visible. A filled form is
        // still disabled while isLoading is true; for example, filled and loading gives a disabled
        // button.
        BrirotecButton(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            text = stringResource(R.string.add_product_text),
            enabled = state.isFilled() && !state.isLoading,
            onClick = addAction,
        )
    }
}
