/*
 * Fills the stock report form's lazy column from the current form state. If there are no items, or
 * the state is loading, it adds one empty-state entry and stops. That entry gets the add-product
 * action and the loading flag. Otherwise it adds one row per item, passing along the row index and
 * the decrease, increase and value-change callbacks, and sends row clicks to itemAction with that
 * item. A centered notice follows the row at index 99.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.brirotec.app.R
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.component.theme.BrirotecTypography

internal class StockReportFormScreenStockReportFormScreenClosure1x2x1(
    private val stockReportState: StockReportFormState,
    private val addProductAction: (String) -> Unit,
    private val decreaseAction: (Int) -> Unit,
    private val increaseAction: (Int) -> Unit,
    private val stockValueOnchange: (Int, String) -> Unit,
    dirty: Int,
    private val itemAction: (SkuDetailUIModel) -> Unit,
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Loading wins over content: a non-empty list is still hidden while isLoading is true, so
        // the empty screen covers both cases.
        if (stockReportState.items.isEmpty() || stockReportState.isLoading) {
            lazyColumn.item(key = -1070229692) {
                TaskReportEmptyScreen(
                    onAddProductClick = StockReportFormScreenStockReportFormScreenClosure1x2x1x1x1(
                        addProductAction,
                        stockReportState
                    ),
                    isDataLoading = stockReportState.isLoading
                )
            }
            // Returning here stops item rows from being added in the same pass as the empty
            // screen.
            return
        }

        lazyColumn.itemsIndexed(
            items = stockReportState.items,
        ) { index, item ->
            StockReportItemScreen(
                skuDetail = item,
                position = index,
                itemOnClick = {
                    itemAction.invoke(item)
                },
                qtyDecreaseOnClick = decreaseAction,
                qtyIncreaseOnClick = increaseAction,
                stockValueChange = stockValueOnchange
            )
            // Index 99 is the hundredth row, so the notice shows only when the list has at least
            // 100 entries. It passes 100 as the template argument.
            if (index == 99) {
                Text(
                    modifier = Modifier.padding(16.dp),
                    text = stringResource(
                        R.string.text_search_if_not_found_template,
                        100
                    ),
                    style = BrirotecTypography.Title4.style,
                    color = Colors.neutral40,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
