/*
 * Lays out the stock report form from top to bottom: app bar, collapsible header, optional
 * training material link, search bar, the SKU list, an add-product link, and the save and forward
 * buttons. Every value comes from StockReportFormState and every user action leaves through a
 * callback, so the screen is redrawn purely from that state. SKU rows report their position back
 * with each counter change, and the caller uses it to find the SKU whose stock changed.
 */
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
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brirotec.app.R
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.presentation.component.molecule.SimpleTopAppBar
import com.brirotec.app.presentation.component.molecule.UpDownComponent
import com.brirotec.app.presentation.component.theme.BrirotecTypography
import com.brirotec.app.presentation.component.theme.Colors

/**
 * The stock report form: the report header, a SKU search with filter, the SKU list with a
 * stock counter each, and the save-as-draft / forward buttons. Written from its activity's
 * callbacks and the list closure; holds no state of its own. The header, search bar, empty
 * screen and bottom buttons are the shared ones beside it.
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
    // fillMaxSize gives the column a bounded height, which the weighted list below needs in order
    // to share out the remaining space.
    Column(modifier = Modifier.fillMaxSize().background(Colors.white)) {
        SimpleTopAppBar(
            onBackPressed = onBack,
            title = stockReportState.stockHeader.title,
            isLoading = stockReportState.isLoading,
        ) {
            // The trash icon shows only for a form resumed from a draft.
            if (stockReportState.draftStock != null) {
                // The test tag lets UI tests find the delete-draft button.
                IconButton(onClick = deleteDraftAction, modifier = Modifier.testTag("deleteDraft")) {
                    ComposableSingletonsStockReportFormScreenKt.trashIcon()
                }
            }
        }
        // Tapping the header only calls headerAction; the state's isHeaderExpanded then decides
        // whether the description and the training link show.
        StockReportFormHeader(
            header = stockReportState.stockHeader,
            showDetail = stockReportState.isHeaderExpanded,
            onShowDetail = headerAction,
        )
        // The expanded header links the training material (its url, then the task report id).
        val trainingMaterial = stockReportState.stockHeader.trainingMaterial
        if (stockReportState.isHeaderExpanded && trainingMaterial != null) {
            // The assignment id is passed through toString before it reaches the callback, after
            // the training material url.
            Text(
                modifier = Modifier
                    .clickable { trainingMaterialAction(trainingMaterial, stockReportState.stockHeader.taskReportAssignmentId.toString()) }
                    .padding(horizontal = 16.dp),
                text = stringResource(R.string.text_training_materials),
                style = BrirotecTypography.Title4.style,
                color = Colors.blueCollar,
            )
        }
        // Each change of the search text goes straight to onSearch; isFilterEnable() is read from
        // the state on every recomposition and passed as the filter's enabled flag.
        SearchbarScreen(
            modifier = Modifier.fillMaxWidth(),
            isFilterEnable = stockReportState.isFilterEnable(),
            onChangeSearch = onSearch,
            onFilterClick = filterAction,
            hint = stringResource(R.string.search_sku_placeholder),
        )
        // weight(1f) gives the list all the height left after the fixed parts, which keeps the
        // add-product link, divider and buttons pinned at the bottom. The list body is built by
        // the closure class from the same state and callbacks.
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
        // The link shows only when there is at least one item and no load is running. A missing
        // session id is handed on as an empty string.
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
        // Both buttons take their enabled flags straight from the state; the screen adds no check
        // of its own.
        StockReportBottomScreen(
            forwardAction = forwardAction,
            saveAsDraftAction = saveAsDraftAction,
            isButtonForwardEnable = stockReportState.isButtonForwardEnable,
            isEnableSaveAsDraft = stockReportState.isEnableSaveAsDraft,
        )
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
    // Only the name column is clickable, so taps on the counter do not open the product detail.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the name column take all the width that the counter leaves free.
        Column(modifier = Modifier.weight(1f).clickable(onClick = itemOnClick)) {
            // A null name shows as an empty line, while a null code drops its line entirely.
            Text(text = skuDetail.skuName.orEmpty(), style = BrirotecTypography.Title4.style, color = Colors.neutral80)
            skuDetail.skuCode?.let { Text(text = it, style = BrirotecTypography.Body3.style, color = Colors.neutral60) }
        }
        // Each counter callback is wrapped to add the row position, so the caller learns which row
        // changed; row 3 gets the test tag stock3. Typed text is handed on as it is, without
        // parsing.
        UpDownComponent(
            modifier = Modifier.testTag("stock$position"),
            decreaseAction = { qtyDecreaseOnClick(position) },
            increaseAction = { qtyIncreaseOnClick(position) },
            counterValueOnchange = { stockValueChange(position, it) },
            currentCounter = skuDetail.stock,
        )
    }
    // The divider is emitted after the Row as a sibling, so it lands in the caller's list item
    // beneath the row.
    Divider(color = Colors.neutral5)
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
