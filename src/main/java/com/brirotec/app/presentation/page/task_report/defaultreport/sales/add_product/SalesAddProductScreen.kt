/*
 * Builds the add-product form of a sales report as Compose UI, with previews of it.
 * SalesAddProductScreen holds no state of its own. It renders a SalesAddProductState and passes
 * that state, the custom question models and its callbacks to the builder of the LazyColumn
 * content. TextFieldPrice is a price input that keeps its own raw text and reports each edit
 * through the same transformation it uses for display. The three previews show the screen with a
 * default state, then with a dummy SKU selected in the collapsed and expanded detail states.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brirotec.app.R
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import com.brirotec.app.data.uimodel.CustomSkuEdit
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.presentation.component.atom.BrirotecEditText
import com.brirotec.app.presentation.component.molecule.SimpleTopAppBar
import com.brirotec.app.presentation.component.utils.NumberCommaTransformation

/**
 * Lays out the screen. The top bar gets backNavAction and shows loading from state.isLoading. The
 * list body comes from SalesAddProductScreenSalesAddProductScreenClosure2x1, which receives the
 * state, the custom question models and every callback except backNavAction. Adding or removing a
 * parameter means changing that builder call and all three previews, since each preview passes
 * every argument by name.
 */
@Composable
fun SalesAddProductScreen(
    state: SalesAddProductState,
    backNavAction: () -> Unit,
    skuNameFieldClickAction: () -> Unit,
    updateSales: (Int?) -> Unit,
    updateSalesPrice: (Int?) -> Unit,
    addProductAction: () -> Unit,
    updateCustomSku: (CustomSkuEdit) -> Unit,
    onClickSkuDetail: () -> Unit,
    updateBasePrice: (Int?) -> Unit,
    customQuestions: List<BaseViewHolderModel>,
    provideCustomQuestion: (Context, BaseViewHolderModel) -> View,
    updateNotes: (String) -> Unit,
) {
    // This function only decides the frame: a top bar and a list whose items are spaced 24 dp
    // apart vertically. The set of items and their order are decided by the builder.
    Scaffold(
        topBar = {
            SimpleTopAppBar(
                onBackPressed = backNavAction,
                title = stringResource(id = R.string.add_product_text),
                isLoading = state.isLoading
            )
        },
        content = {
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(24.dp),
                content = SalesAddProductScreenSalesAddProductScreenClosure2x1(
                    state,
                    customQuestions,
                    skuNameFieldClickAction,
                    updateCustomSku,
                    onClickSkuDetail,
                    updateBasePrice,
                    updateSalesPrice,
                    updateSales,
                    updateNotes,
                    provideCustomQuestion,
                    addProductAction
                )
            )
        }
    )
}

/**
 * Price field that uses a number keyboard and shows its text through NumberCommaTransformation. It
 * reports a String rather than an Int, so parsing, including of an empty field, is left to the
 * caller's onValueChange.
 */
@Composable
internal fun TextFieldPrice(
    modifier: Modifier = Modifier,
    title: String,
    salePrice: Int?,
    onValueChange: (value: String) -> Unit,
) {
    // The initial text is salePrice in decimal, or empty when salePrice is null; for example,
    // 15000 gives "15000". Because remember has no key, a later change to salePrice does not
    // replace the text already held here.
    var previewCurrency by remember { mutableStateOf(salePrice?.toString().orEmpty()) }
    // A new instance is created on each recomposition. The same instance serves as the visual
    // transformation and computes the reported text, so the shown form and the sent form come from
    // one filter.
    val currencyTransformation = NumberCommaTransformation()

    // The state keeps the unformatted input, and the displayed form comes only from
    // visualTransformation. The prefix, suffix and placeholder are string resources.
    // ImeAction.Done and singleLine keep the input to one row.
    BrirotecEditText(
        modifier = modifier,
        label = title,
        value = previewCurrency,
        onValueChange = { value ->
            previewCurrency = value
            // Report the text as produced by the comma transformation
            onValueChange.invoke(currencyTransformation.filter(AnnotatedString(previewCurrency)).text.text)
        },
        singleLine = true,
        prefix = stringResource(id = R.string.text_rp),
        suffix = stringResource(id = R.string.slash_uom_text),
        placeholder = stringResource(id = R.string.last_price_hint),
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Done,
        visualTransformation = currencyTransformation,
    )
}

/**
 * Preview of the default SalesAddProductState with no custom questions. Every callback is a named
 * top-level closure value, so the preview renders from constants alone.
 */
@Preview
@Composable
fun SalesAddProductScreenInitialStatePreview() {
    // Arguments are passed by name, so listing Closure6 before Closure5 has no effect: Closure5
    // goes to addProductAction and Closure6 to updateCustomSku.
    SalesAddProductScreen(
        state = SalesAddProductState(),
        backNavAction = SalesAddProductScreenSalesAddProductScreenInitialStatePreviewClosure,
        skuNameFieldClickAction = SalesAddProductScreenSalesAddProductScreenInitialStatePreviewClosure2,
        updateSales = SalesAddProductScreenSalesAddProductScreenInitialStatePreviewClosure3,
        updateSalesPrice = SalesAddProductScreenSalesAddProductScreenInitialStatePreviewClosure4,
        updateCustomSku = SalesAddProductScreenSalesAddProductScreenInitialStatePreviewClosure6,
        addProductAction = SalesAddProductScreenSalesAddProductScreenInitialStatePreviewClosure5,
        onClickSkuDetail = SalesAddProductScreenSalesAddProductScreenInitialStatePreviewClosure7,
        updateBasePrice = SalesAddProductScreenSalesAddProductScreenInitialStatePreviewClosure8,
        customQuestions = emptyList(),
        provideCustomQuestion = SalesAddProductScreenSalesAddProductScreenInitialStatePreviewClosure9,
        updateNotes = SalesAddProductScreenSalesAddProductScreenInitialStatePreviewClosure10
    )
}

/**
 * Preview with loading off and SkuDetailUIModel.createDummy() selected, with isSkuDetailCollapsed
 * set to true to render the collapsed detail state.
 */
@Preview
@Composable
fun SalesAddProductScreenSelectSkuColapsedStatePreview() {
    // Same wiring as the initial preview, but it uses this preview's own set of closure values.
    SalesAddProductScreen(
        state = SalesAddProductState(
            isLoading = false,
            selectedSku = SkuDetailUIModel.createDummy(),
            isSkuDetailCollapsed = true
        ),
        backNavAction = SalesAddProductScreenSalesAddProductScreenSelectSkuColapsedStatePreviewClosure,
        skuNameFieldClickAction = SalesAddProductScreenSalesAddProductScreenSelectSkuColapsedStatePreviewClosure2,
        updateSales = SalesAddProductScreenSalesAddProductScreenSelectSkuColapsedStatePreviewClosure3,
        updateSalesPrice = SalesAddProductScreenSalesAddProductScreenSelectSkuColapsedStatePreviewClosure4,
        updateCustomSku = SalesAddProductScreenSalesAddProductScreenSelectSkuColapsedStatePreviewClosure6,
        addProductAction = SalesAddProductScreenSalesAddProductScreenSelectSkuColapsedStatePreviewClosure5,
        onClickSkuDetail = SalesAddProductScreenSalesAddProductScreenSelectSkuColapsedStatePreviewClosure7,
        updateBasePrice = SalesAddProductScreenSalesAddProductScreenSelectSkuColapsedStatePreviewClosure8,
        customQuestions = emptyList(),
        provideCustomQuestion = SalesAddProductScreenSalesAddProductScreenSelectSkuColapsedStatePreviewClosure9,
        updateNotes = SalesAddProductScreenSalesAddProductScreenSelectSkuColapsedStatePreviewClosure10
    )
}

/**
 * Matches the collapsed preview except that isSkuDetailCollapsed is false, so the two previews
 * differ only in that flag.
 */
@Preview
@Composable
fun SalesAddProductScreenSelectSkuExpandedStatePreview() {
    // customQuestions is empty here as well, so none of the three previews supplies custom
    // question models for provideCustomQuestion to render.
    SalesAddProductScreen(
        state = SalesAddProductState(
            isLoading = false,
            selectedSku = SkuDetailUIModel.createDummy(),
            isSkuDetailCollapsed = false
        ),
        backNavAction = SalesAddProductScreenSalesAddProductScreenSelectSkuExpandedStatePreviewClosure,
        skuNameFieldClickAction = SalesAddProductScreenSalesAddProductScreenSelectSkuExpandedStatePreviewClosure2,
        updateSales = SalesAddProductScreenSalesAddProductScreenSelectSkuExpandedStatePreviewClosure3,
        updateSalesPrice = SalesAddProductScreenSalesAddProductScreenSelectSkuExpandedStatePreviewClosure4,
        updateCustomSku = SalesAddProductScreenSalesAddProductScreenSelectSkuExpandedStatePreviewClosure6,
        addProductAction = SalesAddProductScreenSalesAddProductScreenSelectSkuExpandedStatePreviewClosure5,
        onClickSkuDetail = SalesAddProductScreenSalesAddProductScreenSelectSkuExpandedStatePreviewClosure7,
        updateBasePrice = SalesAddProductScreenSalesAddProductScreenSelectSkuExpandedStatePreviewClosure8,
        customQuestions = emptyList(),
        provideCustomQuestion = SalesAddProductScreenSalesAddProductScreenSelectSkuExpandedStatePreviewClosure9,
        updateNotes = SalesAddProductScreenSalesAddProductScreenSelectSkuExpandedStatePreviewClosure10
    )
}
