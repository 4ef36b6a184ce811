/*
 * Builds the body of a price-change dialog as a composable lambda, with a sales total, an
 * amount-paid field, a note field, and save and back buttons. Two states live in the lambda:
 * paidPrice, which gates the save button, and note. Both go to the save handler with the dialog,
 * so the save click gets whatever the field handlers have stored. The back handler gets only the
 * dialog.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.formatRupiah
import com.brirotec.app.presentation.component.atom.BrirotecButton
import com.brirotec.app.presentation.component.atom.BrirotecEditText
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.component.theme.BrirotecTypography
import com.brirotec.app.presentation.component.utils.NumberCommaTransformation

/**
 * Returns the UI as a lambda rather than drawing it directly, so totalSale and dialog are captured
 * once and every later recomposition reads the same values.
 */
internal fun ChangePriceDialogSetupChangePaidClosure(
    totalSale: Int,
    dialog: ChangePriceDialog
): @Composable () -> Unit = {
        val paidPrice = remember {
            // Starts as null, meaning no amount has been entered yet, and it stays null until a
            // handler that receives this state changes it.
            mutableStateOf<Int?>(null)
        }
        val note = remember {
            // Null until the user types, and the note field shows null as an empty string through
            // orEmpty.
            mutableStateOf<String?>(null)
        }
        Column(
            modifier = Modifier.padding(
                vertical = 16.dp
            ),
            verticalArrangement = Arrangement.spacedBy(
                24.dp
            ),
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 32.dp,
                        end = 16.dp
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Label and amount sit side by side in one row, both centred vertically.
                    Text(
                        text = stringResource(R.string.title_total_sales),
                        style = BrirotecTypography.Title4.style
                    )
                    // The total is display-only, and nothing in this dialog changes it.
                    Text(
                        text = totalSale.formatRupiah(),
                        style = BrirotecTypography.Title2.style
                    )
                }
                // Holds the raw field text, separate from the paidPrice integer, so the field can
                // show partial or empty input while paidPrice stays null.
                val price = remember {
                    mutableStateOf("")
                }
                // This one instance serves both as the display transformation and as an argument
                // to the change handler, so both work from the same formatting.
                val transformation = NumberCommaTransformation()

                // A numeric keyboard with a currency prefix, and its change handler receives the
                // raw text state, the transformation and paidPrice together.
                BrirotecEditText(
                    label = stringResource(R.string.title_total_paid),
                    value = price.value,
                    onValueChange = ChangePriceDialogSetupChangePaidClosure1x1x1x2x1(transformation, price, paidPrice),
                    keyboardType = KeyboardType.Number,
                    prefix = stringResource(R.string.text_rp),
                    imeAction = ImeAction.Done,
                    hint = stringResource(R.string.last_price_hint),
                    singleLine = true,
                    visualTransformation = transformation,
                    modifier = Modifier.padding(
                        vertical = 16.dp
                    )
                )

                // Capped at 140 characters, with a visible counter and multi-line input.
                BrirotecEditText(
                    label = stringResource(R.string.title_additional_note),
                    value = note.value.orEmpty(),
                    onValueChange = ChangePriceDialogSetupChangePaidClosure1x1x1x3x1(note),
                    hint = stringResource(R.string.hint_write_here_with_dot),
                    maxLength = 140,
                    singleLine = false,
                    showCounter = true,
                    textFieldModifier = Modifier.fillMaxWidth()
                )
            }

            Column(
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp
                    ),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Disabled while paidPrice is null, so with its initial value a save is not
                // possible until an amount has been stored.
                BrirotecButton(
                    text = stringResource(R.string.action_simpan),
                    modifier = Modifier.fillMaxWidth(),
                    enabled = paidPrice.value != null,
                    onClick = ChangePriceDialogSetupChangePaidClosure1x1x2x1(dialog, paidPrice, note)
                )

                // Always enabled, and shown in a neutral colour to set it apart from the save
                // button.
                BrirotecButton(
                    text = stringResource(R.string.back_title),
                    modifier = Modifier.fillMaxWidth(),
                    enabled = true,
                    backgroundColor = Colors.neutral5,
                    onClick = ChangePriceDialogSetupChangePaidClosure1x1x2x2(dialog)
                )
            }
        }
}
