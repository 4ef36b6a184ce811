/*
 * Builds the entry form for a custom SKU, in which every user action goes upward as a
 * CustomSkuEdit value through the single updateCustomSku callback and no SKU data is held here.
 * Field contents are read back from customSkuDetail on each recomposition, so typed text appears
 * only once the caller updates that model. A null model shows every field empty. The two price
 * fields differ: they keep their own remembered preview text and send the caller a copy with
 * commas removed. Dropdown-style fields never set a value themselves; they only emit a
 * CustomSkuEditDropdown marker so the caller can open a picker.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.brirotec.app.R
import com.brirotec.app.data.uimodel.CustomSkuEdit
import com.brirotec.app.data.uimodel.CustomSkuEditDropdown
import com.brirotec.app.data.uimodel.CustomSkuEditField
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.presentation.component.atom.BrirotecEditText
import com.brirotec.app.presentation.component.atom.BrirotecEditTextDropdownStyle
import com.brirotec.app.presentation.component.molecule.StaffincUploadFile
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.component.utils.NumberCommaTransformation

/**
 * Stacks the shared SKU fields, an optional discount price, one product photo and the segment
 * field, with 16 dp between each emitted child.
 */
@Composable
fun CustomSkuFormScreen(
    updateCustomSku: (CustomSkuEdit) -> Unit,
    customSkuDetail: SkuDetailUIModel?,
    isSalesType: Boolean,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // DefaultCustomFormScreen emits its fields straight into this Column without a layout of
        // its own, so each of them also gets the 16 dp spacing.
        DefaultCustomFormScreen(
            updateCustomSku = updateCustomSku,
            customSkuDetail = customSkuDetail
        )
        // The remembered discount text lives inside this branch, so if isSalesType turns false it
        // leaves composition and starts empty again when the branch returns; a discount already
        // sent to the caller is not cleared here.
        if(isSalesType){
            var previewCurrency by remember { mutableStateOf("") }
            val currencyTransformation = NumberCommaTransformation()
            // Reading previewCurrency right after assigning it yields the new text, so the filter
            // runs on the value just typed; if the filtered text reads 12,500, the caller receives
            // 12500.
            CurrencyFormScreen(
                title = stringResource(R.string.discount_price_text),
                placeholder = stringResource(R.string.discount_price_hint),
                previewCurrency = previewCurrency,
                numberTransformation = currencyTransformation,
                onChange = {
                    previewCurrency = it
                    // Strip the thousands separators before passing the number on
                    updateCustomSku(
                        CustomSkuEditField.DiscountPrice(
                            currencyTransformation.filter(AnnotatedString(previewCurrency))
                                .text.text.replace(",", "")
                        )
                    )
                }
            )
        }
        // One photo at most, matching maxFile = 1. The upload button sends SkuImage(false) and
        // removing the file sends SkuImage(true), leaving the actual picking or deleting to the
        // caller. With no skuImage all three file arguments are null. Otherwise the path is its
        // own thumbnail key and its note is the text after the last slash, so a/b/photo.jpg is
        // labelled photo.jpg; a path with no slash is used whole.
        StaffincUploadFile(
            modifier = Modifier,
            title = stringResource(R.string.product_photo_text),
            buttonTitle = stringResource(R.string.text_upload_file),
            iconButton = R.drawable.ic_upload_photo,
            iconButtonTintColor = Colors.neutral80,
            isRequired = true,
            info = stringResource(R.string.upload_file_hint_1_item_2_mb),
            buttonColor = Colors.neutral5,
            maxFile = 1,
            onButtonClick = {
                updateCustomSku(CustomSkuEdit.SkuImage(false))
            },
            onRemoveFile = {
                updateCustomSku(CustomSkuEdit.SkuImage(true))
            },
            files = customSkuDetail?.skuImage?.let { listOf(it) },
            thumbnail = customSkuDetail?.skuImage?.let { mapOf(it to it) },
            filesWithNotes = customSkuDetail?.skuImage?.let { mapOf(it to it.substringAfterLast("/")) },
        )
        // Segment is free text, sent on every change as CustomSkuEditField.Segment.
        BrirotecEditText(
            label = stringResource(R.string.segment_text),
            placeholder = stringResource(R.string.segment_hint),
            value = customSkuDetail?.segment ?: "",
            onValueChange = {
                updateCustomSku(CustomSkuEditField.Segment(it))
            }
        )
    }
}

/**
 * Emits the fields shown whatever isSalesType is: the SKU code, eleven picker fields, the
 * description and the standard price.
 */
@Composable
private fun DefaultCustomFormScreen(
    customSkuDetail: SkuDetailUIModel?,
    updateCustomSku: (CustomSkuEdit) -> Unit,
) {
    // The value is echoed from customSkuDetail, so the caller must store each SkuCode edit for the
    // typed text to stay visible.
    BrirotecEditText(
        label = stringResource(R.string.sku_code_text),
        placeholder = stringResource(R.string.sku_code_hint),
        value = customSkuDetail?.skuCode ?: "",
        onValueChange = {
            updateCustomSku(CustomSkuEditField.SkuCode(it))
        },
        imeAction = ImeAction.Done
    )
    // Picker fields only report which one was tapped, and the chosen value comes back through
    // customSkuDetail. UOM is the only picker marked required.
    BrirotecEditTextDropdownStyle(
        value = customSkuDetail?.uom ?: "",
        title = stringResource(R.string.uom_text),
        placeholder = stringResource(R.string.uom_hint),
        onTrigger = {
            updateCustomSku(CustomSkuEditDropdown.UOM)
        },
        isRequired = true,
    )
    BrirotecEditTextDropdownStyle(
        value = customSkuDetail?.productGroup ?: "",
        title = stringResource(R.string.title_product_group),
        placeholder = stringResource(R.string.hint_select_product_group),
        onTrigger = {
            updateCustomSku(CustomSkuEditDropdown.ProductGroup)
        },
        isRequired = false,
    )
    // Each code field has its own trigger, separate from its matching name field, so keeping a
    // name and its code consistent is left to the caller.
    BrirotecEditTextDropdownStyle(
        value = customSkuDetail?.productGroupCode ?: "",
        title = stringResource(R.string.product_group_code_text),
        placeholder = stringResource(R.string.product_group_code_hint),
        onTrigger = {
            updateCustomSku(CustomSkuEditDropdown.ProductGroupCode)
        },
        isRequired = false,
    )
    BrirotecEditTextDropdownStyle(
        value = customSkuDetail?.category ?: "",
        title = stringResource(R.string.title_category),
        placeholder = stringResource(R.string.hint_select_category),
        onTrigger = {
            updateCustomSku(CustomSkuEditDropdown.Category)
        },
        isRequired = false,
    )
    BrirotecEditTextDropdownStyle(
        value = customSkuDetail?.categoryCode ?: "",
        title = stringResource(R.string.category_code_text),
        placeholder = stringResource(R.string.category_code_hint),
        onTrigger = {
            updateCustomSku(CustomSkuEditDropdown.CategoryCode)
        },
        isRequired = false,
    )
    BrirotecEditTextDropdownStyle(
        value = customSkuDetail?.brandName ?: "",
        title = stringResource(R.string.brand_name_text),
        placeholder = stringResource(R.string.hint_select_brand),
        onTrigger = {
            updateCustomSku(CustomSkuEditDropdown.BrandName)
        },
        isRequired = false,
    )
    BrirotecEditTextDropdownStyle(
        value = customSkuDetail?.brandCode ?: "",
        title = stringResource(R.string.brand_code_text),
        placeholder = stringResource(R.string.brand_code_hint),
        onTrigger = {
            updateCustomSku(CustomSkuEditDropdown.BrandCode)
        },
        isRequired = false,
    )
    BrirotecEditTextDropdownStyle(
        value = customSkuDetail?.productName ?: "",
        title = stringResource(R.string.title_product_name),
        placeholder = stringResource(R.string.hint_select_product_name),
        onTrigger = {
            updateCustomSku(CustomSkuEditDropdown.ProductName)
        },
        isRequired = false,
    )
    BrirotecEditTextDropdownStyle(
        value = customSkuDetail?.productCode ?: "",
        title = stringResource(R.string.product_code_text),
        placeholder = stringResource(R.string.product_code_hint),
        onTrigger = {
            updateCustomSku(CustomSkuEditDropdown.ProductCode)
        },
        isRequired = false,
    )
    BrirotecEditTextDropdownStyle(
        value = customSkuDetail?.skuVariant ?: "",
        title = stringResource(R.string.title_sku_variant),
        placeholder = stringResource(R.string.hint_select_sku_variant),
        onTrigger = {
            updateCustomSku(CustomSkuEditDropdown.SkuVariant)
        },
        isRequired = false,
    )
    BrirotecEditTextDropdownStyle(
        value = customSkuDetail?.skuVariantCode ?: "",
        title = stringResource(R.string.sku_variant_code_text),
        placeholder = stringResource(R.string.sku_variant_code_hint),
        onTrigger = {
            updateCustomSku(CustomSkuEditDropdown.SkuVariantCode)
        },
        isRequired = false,
    )
    // Description allows up to 140 lines and is sent on each change as ProductDesc.
    BrirotecEditText(
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.product_description_text),
        placeholder = stringResource(R.string.hint_write_here_with_dot),
        maxLines = 140,
        value = customSkuDetail?.productDescription ?: "",
        onValueChange = {
            updateCustomSku(CustomSkuEditField.ProductDesc(it))
        }
    )
    // Unlike the other fields, the standard price is not read from customSkuDetail: it starts
    // empty on first composition even when the model already holds a price, and this remembered
    // text is what the field shows.
    var previewCurrency by remember { mutableStateOf("") }
    val currencyTransformation = NumberCommaTransformation()
    CurrencyFormScreen(
        title = stringResource(R.string.standard_price_text),
        placeholder = stringResource(R.string.standard_price_hint),
        previewCurrency = previewCurrency,
        numberTransformation = currencyTransformation,
        onChange = {
            previewCurrency = it
            // Strip the thousands separators before passing the number on
            updateCustomSku(
                CustomSkuEditField.StandardPrice(
                    currencyTransformation.filter(AnnotatedString(previewCurrency))
                        .text.text.replace(",", "")
                )
            )
        }
    )
}

/**
 * Wraps a number-keyboard text field that shows previewCurrency through the given transformation
 * and passes each change straight to onChange; callers own both the preview state and the removal
 * of separators.
 */
@Composable
fun CurrencyFormScreen(
    title: String,
    placeholder: String,
    previewCurrency: String,
    numberTransformation: NumberCommaTransformation,
    onChange: (String) -> Unit,
) {
    BrirotecEditText(
        label = title,
        placeholder = placeholder,
        value = previewCurrency,
        keyboardType = KeyboardType.Number,
        onValueChange = {
            onChange(it)
        },
        visualTransformation = numberTransformation,
    )
}
