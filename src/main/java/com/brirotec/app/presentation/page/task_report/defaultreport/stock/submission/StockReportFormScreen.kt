package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brirotec.app.R
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.data.uimodel.StockHeaderModel
import com.brirotec.app.presentation.component.atom.BrirotecButton
import com.brirotec.app.presentation.component.molecule.SimpleTopAppBar
import com.brirotec.app.presentation.component.molecule.UpDownComponent
import com.brirotec.app.presentation.component.theme.BrirotecTypography
import com.brirotec.app.presentation.component.theme.Colors

/**
 * The stock report form (G4): the report header, a SKU search with filter, the SKU list with a
 * stock counter each, and the save-as-draft / forward buttons. Written from its activity's
 * callbacks and the list closure; holds no state of its own.
 */
@Composable
fun StockReportFormScreen(
    stockReportState: StockReportFormState,
    onBack: () -> Unit,
    deleteDraftAction: () -> Unit,
    headerAction: () -> Unit,
    trainingMaterialAction: (String, String) -> Unit,
    onSearch: (String) -> Unit,
    filterAction: () -> Unit,
    addProductAction: (String) -> Unit,
    itemAction: (SkuDetailUIModel) -> Unit,
    decreaseAction: (Int) -> Unit,
    increaseAction: (Int) -> Unit,
    stockValueOnchange: (Int, String) -> Unit,
    forwardAction: () -> Unit,
    saveAsDraftAction: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().background(Colors.white)) {
        SimpleTopAppBar(
            onBackPressed = onBack,
            title = stockReportState.stockHeader.title,
            isLoading = stockReportState.isLoading,
        ) {
            // The trash icon shows only for a form resumed from a draft.
            if (stockReportState.draftStock != null) {
                IconButton(onClick = deleteDraftAction, modifier = Modifier.testTag("deleteDraft")) {
                    ComposableSingletonsStockReportFormScreenKt.lambda1()
                }
            }
        }
        StockReportFormHeader(
            header = stockReportState.stockHeader,
            isExpanded = stockReportState.isHeaderExpanded,
            onHeaderClick = headerAction,
            onTrainingMaterialClick = trainingMaterialAction,
        )
        SearchbarScreen(
            modifier = Modifier.fillMaxWidth(),
            isFilterEnable = stockReportState.isFilterEnable(),
            onSearch = onSearch,
            onFilter = filterAction,
            hint = stringResource(R.string.search_sku_placeholder),
        )
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            content = StockReportFormScreenStockReportFormScreenClosure1x2x1(
                stockReportState,
                addProductAction,
                decreaseAction,
                increaseAction,
                stockValueOnchange,
                0,
                itemAction,
            ),
        )
        if (stockReportState.items.isNotEmpty() && !stockReportState.isLoading) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { addProductAction(stockReportState.sessionId.orEmpty()) }
                    .padding(16.dp),
                text = stringResource(R.string.add_product_text),
                style = BrirotecTypography.Title4.style,
                color = Colors.blueCollar,
            )
        }
        Divider(modifier = Modifier.fillMaxWidth(), color = Colors.neutral10)
        StockReportBottomScreen(
            forwardAction = forwardAction,
            saveAsDraftAction = saveAsDraftAction,
            isButtonForwardEnable = stockReportState.isButtonForwardEnable,
            isEnableSaveAsDraft = stockReportState.isEnableSaveAsDraft,
        )
    }
}

/**
 * Report title, date, schedule and location; tapping it expands the description and the training
 * material link (training material url, then the task report id).
 */
@Composable
fun StockReportFormHeader(
    modifier: Modifier = Modifier,
    header: StockHeaderModel,
    isExpanded: Boolean,
    onHeaderClick: () -> Unit,
    onTrainingMaterialClick: (String, String) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onHeaderClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(text = header.title, style = BrirotecTypography.Title3.style, color = Colors.neutral80)
        listOfNotNull(header.schedule, header.location).forEach {
            Text(text = it, style = BrirotecTypography.Body2.style, color = Colors.neutral60)
        }
        if (isExpanded) {
            header.desc?.let { Text(text = it, style = BrirotecTypography.Body2.style, color = Colors.neutral60) }
            header.trainingMaterial?.let { material ->
                Text(
                    modifier = Modifier.clickable {
                        onTrainingMaterialClick(material, header.taskReportAssignmentId.toString())
                    },
                    text = stringResource(R.string.text_training_materials),
                    style = BrirotecTypography.Title4.style,
                    color = Colors.blueCollar,
                )
            }
        }
    }
}

/**
 * Search field with an optional filter button; every change of the text is handed to onSearch.
 * A self-clearing bar shows a clear button that empties the text and searches again.
 */
@Composable
fun SearchbarScreen(
    modifier: Modifier = Modifier,
    hint: String,
    onSearch: (String) -> Unit,
    isFilterEnable: Boolean = false,
    onFilter: (() -> Unit)? = null,
    isSelfClearing: Boolean = true,
    needAutoFocus: Boolean = false,
) {
    var text by rememberSaveable { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    Row(modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        TextField(
            modifier = Modifier.weight(1f).focusRequester(focusRequester).testTag("search"),
            value = text,
            onValueChange = {
                text = it
                onSearch(it)
            },
            singleLine = true,
            placeholder = { Text(text = hint, color = Colors.neutral40) },
            trailingIcon = if (isSelfClearing && text.isNotEmpty()) {
                {
                    Text(modifier = Modifier.clickable { text = ""; onSearch("") }.padding(8.dp), text = "x")
                }
            } else null,
        )
        if (onFilter != null) {
            Text(
                modifier = Modifier.clickable(onClick = onFilter).padding(8.dp).testTag("filter"),
                text = "Filter",
                style = BrirotecTypography.Title4.style,
                color = if (isFilterEnable) Colors.blueCollar else Colors.neutral60,
            )
        }
    }
    if (needAutoFocus) {
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
}

/**
 * Shown instead of the list while loading or when no SKU is listed: a progress indicator, or the
 * empty text with the add-product button.
 */
@Composable
fun TaskReportEmptyScreen(
    modifier: Modifier = Modifier,
    onClickAddProduct: () -> Unit,
    isLoading: Boolean,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        if (isLoading) {
            CircularProgressIndicator(color = Colors.blueCollar)
        } else {
            Text(text = stringResource(R.string.text_empty_report), style = BrirotecTypography.Body2.style, color = Colors.neutral60)
            BrirotecButton(text = stringResource(R.string.add_product_text), onClick = onClickAddProduct)
        }
    }
}

/**
 * One SKU row: name and code (tapping opens the product detail) and the stock counter.
 */
@Composable
fun StockReportItemScreen(
    skuDetail: SkuDetailUIModel,
    position: Int,
    itemOnClick: () -> Unit,
    qtyDecreaseOnClick: (Int) -> Unit,
    qtyIncreaseOnClick: (Int) -> Unit,
    stockValueChange: (Int, String) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f).clickable(onClick = itemOnClick)) {
            Text(text = skuDetail.skuName.orEmpty(), style = BrirotecTypography.Title4.style, color = Colors.neutral80)
            skuDetail.skuCode?.let { Text(text = it, style = BrirotecTypography.Body3.style, color = Colors.neutral60) }
        }
        UpDownComponent(
            modifier = Modifier.testTag("stock$position"),
            decreaseAction = { qtyDecreaseOnClick(position) },
            increaseAction = { qtyIncreaseOnClick(position) },
            counterValueOnchange = { stockValueChange(position, it) },
            currentCounter = skuDetail.stock,
        )
    }
    Divider(color = Colors.neutral5)
}

/**
 * Save-as-draft (when the form allows drafts) and forward buttons.
 */
@Composable
fun StockReportBottomScreen(
    forwardAction: () -> Unit,
    saveAsDraftAction: () -> Unit,
    isButtonForwardEnable: Boolean,
    isEnableSaveAsDraft: Boolean,
) {
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        if (isEnableSaveAsDraft) {
            BrirotecButton(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.save_as_draft_title),
                backgroundColor = Colors.white,
                onClick = saveAsDraftAction,
            )
        }
        BrirotecButton(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.text_forward),
            enabled = isButtonForwardEnable,
            onClick = forwardAction,
        )
    }
}

/**
 * The empty screen's add-product click: hands on the upload session id (empty while none).
 */
internal class StockReportFormScreenStockReportFormScreenClosure1x2x1x1x1(
    private val addProductAction: (String) -> Unit,
    private val stockReportState: StockReportFormState,
) : () -> Unit {
    override fun invoke() {
        addProductAction(stockReportState.sessionId.orEmpty())
    }
}
