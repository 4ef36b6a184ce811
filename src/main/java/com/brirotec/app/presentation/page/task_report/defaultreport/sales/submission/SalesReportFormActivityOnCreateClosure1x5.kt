/*
 * Builds the composable body of the sales report form: an empty screen with an add-product action
 * when there are no items, otherwise a lazy list of item rows whose detail, price, count and sold
 * callbacks forward to the activity.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.brirotec.app.R
import com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission.TaskReportEmptyScreen

internal fun SalesReportFormActivityOnCreateClosure1x5(
    state: State<SalesReportState>,
    activity: SalesReportFormActivity
): @Composable () -> Unit = {
    if (state.value.items.isEmpty()) {
        // The session id and schema are read from state when the button is clicked, not when this
        // screen was composed.
        TaskReportEmptyScreen(
            onAddProductClick = {
                activity.addProduct(state.value.sessionId, state.value.uiJsonSchemaModel)
            },
            isDataLoading = state.value.isLoadingGeneral
        )
    } else {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Only the first 100 items are listed; a footer is shown once that limit is reached
            val items = state.value.items.take(100)
            // The index is the position within the capped list, so it runs from 0 to at most 99.
            itemsIndexed(items) { index, item ->
                SalesReportItem(
                    item = item,
                    onOpenDetailProduct = {
                        activity.openDetailProduct(item)
                    },
                    index = index,
                    onEditPrice = { skuDetail ->
                        activity.editPrice(skuDetail, state.value.uiJsonSchemaModel)
                    },
                    onDecrease = activity::decrease,
                    onIncrease = activity::increase,
                    onChangeSold = activity::changeSoldValue
                )
            }
            // Checks the full list size, not the capped one: 150 items give 100 rows plus the
            // footer, and 99 items give no footer.
            if (state.value.items.size >= 100) {
                item {
                    // The template gets the same 100 as its argument.
                    Footer(
                        activity.getString(
                            R.string.text_search_if_not_found_template,
                            100
                        )
                    )
                }
            }
        }
    }
}
