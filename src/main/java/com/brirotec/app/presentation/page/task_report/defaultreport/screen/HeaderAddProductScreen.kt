/*
 * Shows the top of an add-product form: a required dropdown-style SKU name field that reports taps
 * and, only in custom mode, a free-text name field followed by caller content. The caller owns all
 * state, passing skuSelectedName and isCustom in and receiving changes through callbacks.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.brirotec.app.R
import com.brirotec.app.presentation.component.atom.BrirotecEditText
import com.brirotec.app.presentation.component.atom.BrirotecEditTextDropdownStyle

@Composable
fun HeaderAddProductScreen(
    skuSelectedName: String,
    isCustom: Boolean,
    skuNameFieldClickAction: () -> Unit,
    onCustomSkuNameValueChanged: (String) -> Unit,
    customFormScreen: @Composable ColumnScope.() -> Unit,
) {

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // In custom mode the dropdown shows the fixed all-others label, since skuSelectedName then
        // holds the typed name.
        BrirotecEditTextDropdownStyle(
            value = if(isCustom) stringResource(R.string.all_others) else skuSelectedName,
            onTrigger = skuNameFieldClickAction,
            title = stringResource(R.string.sku_name_text),
            placeholder = stringResource(R.string.sku_name_hint),
            isRequired = true,
        )

        if(isCustom) {
            // Edits go to the callback, and the field only changes when the caller passes back an
            // updated skuSelectedName.
            BrirotecEditText(
                label = stringResource(R.string.sku_name_hint_2),
                imeAction = ImeAction.Done,
                value = skuSelectedName,
                onValueChange = { onCustomSkuNameValueChanged(it) }
            )

            // Runs in this Column's scope, so its content stacks below the text field.
            customFormScreen()
        }
    }
}
