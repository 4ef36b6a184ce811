/*
 * Builds a Jetpack Compose screen for editing an SKU's price. ChangePriceScreen puts a title bar,
 * a bottom bar with save and back buttons, and a scrolling list into a Scaffold. The list content
 * comes from ChangePriceScreenChangePriceScreenClosure3x1, which receives the model, the custom
 * questions and every update callback. The screen keeps no state of its own beyond each price
 * field's text: loading, enabled and field values come from the caller, and edits go back out
 * through the onUpdate callbacks. The smaller composables below are the pieces for the image,
 * static price text, input fields and buttons, and each has a preview.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

import android.content.Context
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import com.brirotec.app.R
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import com.brirotec.app.core.extension.data_type.formatRupiah
import com.brirotec.app.core.extension.data_type.toDefault
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.presentation.component.atom.BrirotecButton
import com.brirotec.app.presentation.component.atom.BrirotecEditText
import com.brirotec.app.presentation.component.atom.ProgressBarStyle
import com.brirotec.app.presentation.component.atom.StaffincProgressBar
import com.brirotec.app.presentation.component.molecule.SimpleTopAppBar
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.component.theme.BrirotecTypography
import com.brirotec.app.presentation.component.utils.NumberCommaTransformation
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission.appBarHeight
import com.brirotec.app.presentation.widget.fileServiceLoader

/**
 * Stateless entry point: every value shown and every flag comes in as a parameter, and every user
 * action leaves through a callback. Nothing in this function reads model directly; it passes model
 * on to the list builder. The back arrow in the top bar and the back button in the bottom bar both
 * call onClickBack, so the two exits behave the same.
 */
@Composable
fun ChangePriceScreen(
    model: SkuDetailUIModel?,
    customQuestions: List<BaseViewHolderModel>,
    provideCustomQuestion: (Context, BaseViewHolderModel) -> View,
    isLoadingButtonSave: Boolean,
    isEnableButtonSave: Boolean,
    onClickSave: () -> Unit,
    onClickBack: () -> Unit,
    onUpdateBasePrice: (Int?) -> Unit,
    onUpdateSalePrice: (Int?) -> Unit,
    onUpdateNotes: (String) -> Unit,
) {
    // The Scaffold passes paddingValues into the content lambda, and the LazyColumn applies them,
    // so the list is inset by the space the top and bottom bars take rather than drawing under
    // them.
    Scaffold(
        topBar = {
            SimpleTopAppBar(
                onBackPressed = onClickBack,
                title = "Ubah Harga",
                isLoading = false,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(appBarHeight)
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The save button sits above the back button because the Column arranges its
                // children from the top.
                ButtonSave(
                    isEnable = isEnableButtonSave,
                    isLoading = isLoadingButtonSave,
                    onClick = onClickSave,
                )

                ButtonBack(
                    onClick = onClickBack,
                )
            }
        },
        content = { paddingValues ->
            LazyColumn(
                modifier = Modifier.padding(paddingValues),
                content = ChangePriceScreenChangePriceScreenClosure3x1(
                    customQuestions,
                    model,
                    onUpdateBasePrice,
                    onUpdateSalePrice,
                    onUpdateNotes,
                    provideCustomQuestion,
                )
            )
        }
    )
}

/**
 * Shows a label over a value. Both texts use the Title4 style, and the explicit FontWeight.Normal
 * on the value overrides that style's weight, so only the title keeps the style's own weight.
 */
@Composable
private fun FieldScreen(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = BrirotecTypography.Title4.style,
        )

        Text(
            text = value,
            fontWeight = FontWeight.Normal,
            style = BrirotecTypography.Title4.style,
        )
    }
}

/**
 * Shows a square image with rounded corners that fills the available width. A null or empty
 * reference shows the bundled placeholder drawable and makes no network request.
 */
@Composable
internal fun SkuImage(
    modifier: Modifier = Modifier,
    skuImage: String?,
) {
    if (skuImage.isNullOrEmpty()) {
        Image(
            painter = painterResource(id = R.drawable.ic_staffinc_placeholder),
            contentDescription = null,
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .aspectRatio(1f),
        )
    } else {
        // A non-empty reference is first passed through fileServiceLoader, and its result is what
        // AsyncImage loads.
        val imageUrl = fileServiceLoader(skuImage)
        // If Coil fails to load, the error painter shows the same placeholder, so the slot never
        // stays blank.
        AsyncImage(
            model = imageUrl,
            contentDescription = "image sku detail",
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .aspectRatio(1f),
            error = rememberAsyncImagePainter(R.drawable.ic_staffinc_placeholder),
        )
    }
}

/**
 * Shows the SKU name and two read-only price rows with a 16 dp gap between them.
 */
@Composable
internal fun StaticContent(
    modifier: Modifier = Modifier,
    skuName: String,
    standardPrice: Int?,
    discountPrice: Int?,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Both prices are nullable. Each passes through toDefault(0) before formatRupiah, so 0 is
        // the fallback given for a missing price.
        val standardPriceRp = standardPrice.toDefault(0).formatRupiah()
        val discountPriceRp = discountPrice.toDefault(0).formatRupiah()
        Text(
            text = skuName,
            style = BrirotecTypography.Title3.style
        )

        FieldScreen(
            title = stringResource(id = R.string.standard_price_text),
            value = standardPriceRp
        )

        FieldScreen(
            title = stringResource(id = R.string.discount_price_text),
            value = discountPriceRp
        )
    }
}

/**
 * Editable price field. It keeps its own text state and reports each edit to the caller as a
 * String, while the caller supplies the initial value as an Int.
 */
@Composable
internal fun TextFieldPrice(
    modifier: Modifier = Modifier,
    title: String,
    salePrice: Int?,
    onValueChange: (String) -> Unit,
) {
    // The field text is seeded from salePrice only on first composition. For example, 5000 becomes
    // "5000" and null becomes "". Because remember has no key, a later salePrice from the caller
    // does not replace what is already typed.
    var textFieldPriceValue by remember { mutableStateOf(salePrice?.toString().orEmpty()) }
    val commaTransformation = NumberCommaTransformation()

    // The stored text stays untransformed, and the visualTransformation changes only how it is
    // displayed. Prefix, suffix, placeholder and the numeric keyboard come from resources and
    // options fixed here.
    BrirotecEditText(
        modifier = modifier,
        value = textFieldPriceValue,
        label = title,
        placeholder = stringResource(id = R.string.last_price_hint),
        suffix = stringResource(id = R.string.slash_uom_text),
        prefix = stringResource(id = R.string.text_rp),
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Done,
        onValueChange = { value ->
            textFieldPriceValue = value
            // Pass on the text as produced by the comma transformation
            onValueChange(
                commaTransformation.filter(AnnotatedString(textFieldPriceValue)).text.text
            )
        },
        visualTransformation = commaTransformation,
    )
}

/**
 * Notes input with no state of its own: it shows exactly the notes passed in, so the text only
 * changes if the caller feeds the new value back after onValueChange.
 */
@Composable
internal fun TextFieldNotes(
    modifier: Modifier = Modifier,
    notes: String,
    onValueChange: (String) -> Unit,
) {
    BrirotecEditText(
        modifier = modifier,
        value = notes,
        label = stringResource(id = R.string.title_additional_note),
        placeholder = stringResource(id = R.string.hint_write_here_with_dot),
        imeAction = ImeAction.Done,
        onValueChange = onValueChange,
    )
}

/**
 * Save action with two modes. While isLoading is true, a centered small progress indicator
 * replaces the button, so it can't be tapped and isEnable has no effect. Otherwise the button is
 * full width and enabled according to isEnable.
 */
@Composable
private fun ButtonSave(
    modifier: Modifier = Modifier,
    isEnable: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit
) {
    if (isLoading) {
        Box(
            modifier = modifier
                .padding(16.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            StaffincProgressBar(
                style = ProgressBarStyle.CircularSmall,
            )
        }
    } else {
        BrirotecButton(
            modifier = modifier.fillMaxWidth(),
            text = stringResource(id = R.string.action_simpan),
            enabled = isEnable,
            onClick = onClick,
        )
    }
}

/**
 * Back action. It is always enabled, even while saving, and uses the neutral5 background to set it
 * apart from the save button.
 */
@Composable
private fun ButtonBack(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    BrirotecButton(
        modifier = modifier.fillMaxWidth(),
        text = stringResource(id = R.string.back_title),
        enabled = true,
        backgroundColor = Colors.neutral5,
        onClick = onClick,
    )
}

/**
 * Full-screen preview with sample values: basePrice 10000 and salePrice 5000. All callbacks are
 * the named preview closures.
 */
@Preview
@Composable
private fun ChangePriceScreenPreview() {
    ChangePriceScreen(
        model = SkuDetailUIModel(skuName = "Roti Tawar 12pc", basePrice = 10000, salePrice = 5000),
        customQuestions = emptyList(),
        provideCustomQuestion = ChangePriceScreenChangePriceScreenPreviewClosure,
        isLoadingButtonSave = false,
        isEnableButtonSave = true,
        onClickSave = ChangePriceScreenChangePriceScreenPreviewClosure2,
        onClickBack = ChangePriceScreenChangePriceScreenPreviewClosure3,
        onUpdateBasePrice = ChangePriceScreenChangePriceScreenPreviewClosure4,
        onUpdateSalePrice = ChangePriceScreenChangePriceScreenPreviewClosure5,
        onUpdateNotes = ChangePriceScreenChangePriceScreenPreviewClosure6
    )
}

/**
 * Previews the bottom bar layout with the save button enabled and not loading.
 */
@Preview
@Composable
private fun BottomBarPreview() {
    Box(
        modifier = Modifier
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ButtonSave(
                isEnable = true,
                isLoading = false,
                onClick = ChangePriceScreenBottomBarPreviewClosure1x1x1,
            )

            ButtonBack(
                onClick = ChangePriceScreenBottomBarPreviewClosure1x1x2,
            )
        }
    }
}

/**
 * Previews the notes field with empty text.
 */
@Preview
@Composable
private fun TextFieldNotesPreview() {
    Box(
        modifier = Modifier
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        TextFieldNotes(
            modifier = Modifier.padding(16.dp),
            notes = "",
            onValueChange = ChangePriceScreenTextFieldNotesPreviewClosure1x1,
        )
    }
}

/**
 * Previews a price field with null salePrice, which starts with empty text and shows the
 * placeholder.
 */
@Preview
@Composable
private fun TextFieldFinalPricePreview() {
    Box(
        modifier = Modifier
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        TextFieldPrice(
            modifier = Modifier.padding(16.dp),
            title = stringResource(id = R.string.last_price_text),
            salePrice = null,
            onValueChange = ChangePriceScreenTextFieldFinalPricePreviewClosure1x1,
        )
    }
}

/**
 * Same as the previous preview but titled with the base price label.
 */
@Preview
@Composable
private fun TextFieldBasePricePreview() {
    Box(
        modifier = Modifier
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        TextFieldPrice(
            modifier = Modifier.padding(16.dp),
            title = stringResource(id = R.string.base_price_text),
            salePrice = null,
            onValueChange = ChangePriceScreenTextFieldBasePricePreviewClosure1x1,
        )
    }
}

/**
 * Previews the static block with both prices at 0, so both rows show 0 passed through
 * formatRupiah.
 */
@Preview
@Composable
private fun StaticContentPreview() {
    Box(
        modifier = Modifier
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        StaticContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            skuName = "skuName",
            standardPrice = 0,
            discountPrice = 0,
        )
    }
}

/**
 * Previews the image with a null reference, so it shows the placeholder branch.
 */
@Preview
@Composable
private fun SkuImagePreview() {
    Box(
        modifier = Modifier
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        SkuImage(
            modifier = Modifier.padding(16.dp),
            skuImage = null,
        )
    }
}

/**
 * Previews the top bar with the same title, height and loading flag that ChangePriceScreen uses.
 */
@Preview
@Composable
private fun TopAppBarPreview() {
    SimpleTopAppBar(
        onBackPressed = ChangePriceScreenTopAppBarPreviewClosure,
        title = "Ubah Harga",
        isLoading = false,
        modifier = Modifier
            .fillMaxWidth()
            .height(appBarHeight)
    )
}
