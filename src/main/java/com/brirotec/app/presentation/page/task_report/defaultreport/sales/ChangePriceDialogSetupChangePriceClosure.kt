/*
 * Builds the composable content of a price-change dialog for one SKU: a product image, the
 * product's name, standard price and discount price, a sale-price field, a notes field and two
 * buttons. Both text fields and the Save button share one remembered SkuDetailUIModel state, which
 * the edit handlers receive, while the image, name and prices read the passed-in model directly.
 * The Save and Back buttons get click handlers built from the dialog.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.formatRupiah
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.presentation.component.atom.BrirotecButton
import com.brirotec.app.presentation.component.atom.BrirotecEditText
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.component.theme.BrirotecTypography
import com.brirotec.app.presentation.component.utils.NumberCommaTransformation

/**
 * Returns a lambda rather than being composable itself, so the remember calls inside run only when
 * the caller composes the lambda, and their values live in that caller's composition.
 */
internal fun ChangePriceDialogSetupChangePriceClosure(
    skuDetailUIModel: SkuDetailUIModel,
    dialog: ChangePriceDialog
): @Composable () -> Unit = {
    val skuDetailState = remember {
        // The remember has no key, so if a later call passes a different skuDetailUIModel, this
        // state keeps the first model and its edits.
        mutableStateOf(skuDetailUIModel)
    }
    Column(
        modifier = Modifier.padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Uses a square, full-width frame with rounded corners; if the image fails to load,
            // the placeholder drawable is painted instead.
            AsyncImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .clip(shape = RoundedCornerShape(size = 8.dp))
                    .aspectRatio(ratio = 1f, matchHeightConstraintsFirst = false),
                model = skuDetailUIModel.skuImage,
                contentDescription = "image sku detail",
                error = rememberAsyncImagePainter(
                    model = R.drawable.ic_staffinc_placeholder
                )
            )
            Column(
                modifier = Modifier.padding(top = 32.dp, start = 16.dp, end = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = skuDetailUIModel.skuName.orEmpty(),
                    style = BrirotecTypography.Title3.style
                )
                // The safe call skips formatRupiah when the price is null, and the result then
                // goes through toDashIfEmpty either way, so both fields always get a string.
                val standardPrice = skuDetailUIModel.standardPrice?.formatRupiah().toDashIfEmpty
                val discountPrice = skuDetailUIModel.discountPrice?.formatRupiah().toDashIfEmpty
                FieldScreen(
                    title = stringResource(R.string.standard_price_text),
                    value = standardPrice
                )
                FieldScreen(
                    title = stringResource(R.string.discount_price_text),
                    value = discountPrice
                )
            }
            val salePriceState = remember {
                // Seeded once with the sale price as text, or an empty string when salePrice is
                // null, so the field can start blank.
                mutableStateOf(skuDetailState.value.salePrice?.toString().orEmpty())
            }
            // The comma transformation changes only how the digits are shown, while salePriceState
            // holds the text that is typed.
            val numberCommaTransformation = NumberCommaTransformation()
            BrirotecEditText(
                modifier = Modifier.padding(vertical = 16.dp),
                label = stringResource(R.string.last_price_text),
                hint = stringResource(R.string.last_price_hint),
                prefix = stringResource(R.string.text_rp),
                suffix = stringResource(R.string.slash_uom_text),
                singleLine = true,
                value = salePriceState.value,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
                visualTransformation = numberCommaTransformation,
                onValueChange = remember(salePriceState, skuDetailState, numberCommaTransformation) {
                    // The change handler receives the transformation and both state holders, and
                    // the remember keys mean it is rebuilt only when one of those objects changes.
                    ChangePriceDialogSetupChangePriceClosure1x1x1x2x1(
                        numberCommaTransformation,
                        salePriceState,
                        skuDetailState
                    )
                }
            )
            // The notes field shows a counter and allows at most 140 characters, and its value
            // comes from the shared model's notes, or an empty string when they are null.
            BrirotecEditText(
                label = stringResource(R.string.title_additional_note),
                hint = stringResource(R.string.hint_write_here_with_dot),
                singleLine = false,
                showCounter = true,
                maxLength = 140,
                value = skuDetailState.value.notes.orEmpty(),
                textFieldModifier = Modifier.fillMaxWidth(),
                onValueChange = remember(skuDetailState) {
                    // Only the shared SKU state is passed in, so any edit to the notes lands in
                    // the same model that the Save button later works with.
                    ChangePriceDialogSetupChangePriceClosure1x1x1x3x1(skuDetailState)
                }
            )
        }
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Save is enabled by the model's salePrice, not by the text in salePriceState, so the
            // field's text alone does not decide whether saving is allowed.
            val validate = skuDetailState.value.salePrice != null
            BrirotecButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.action_simpan),
                enabled = validate,
                onClick = ChangePriceDialogSetupChangePriceClosure1x1x2x1(dialog, skuDetailState)
            )
            // Back is always enabled and styled with the neutral background, and its handler is
            // built from the dialog alone.
            BrirotecButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.back_title),
                enabled = true,
                backgroundColor = Colors.neutral5,
                onClick = ChangePriceDialogSetupChangePriceClosure1x1x2x2(dialog)
            )
        }
    }
}
