/*
 * Replaces or appends one SKU entry in the view model's _saleFlow list and writes the list back to
 * that flow. It then reduces the Orbit state with the new items, the hasEdited map and the
 * forward-button flag.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import com.brirotec.app.data.uimodel.SkuDetailUIModel
import kotlinx.coroutines.CoroutineScope
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SalesReportFormViewModelUpdateListAtIndexClosure1x1(
    private val viewModel: SalesReportFormViewModel,
    private val index: Int,
    private val newValue: SkuDetailUIModel,
    private val reduction: SimpleSyntax<SalesReportState, SalesReportEffect>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val currentList = viewModel._saleFlow.value.toMutableList()
        // An index at or past the end appends instead, so with 3 items an index of 5 lands at
        // position 3.
        if (index >= currentList.size) currentList.add(newValue)
        else {
            currentList[index] = newValue
        }
        // A copy of hasEdited is changed, so the old state's map stays as it was, and a repeated
        // safeId overwrites the earlier entry.
        reduction.state.hasEdited.toMutableMap().apply {
            this[newValue.safeId] = newValue
            viewModel._saleFlow.value = currentList
        }.also { newItemDetails ->
            // The button is enabled once any item has a sale entered
            val isButtonEnable = currentList.any {
                it.sale != 0
            }
            reduction.reduce {
                state.copy(
                    items = currentList,
                    hasEdited = newItemDetails,
                    isButtonForwardEnable = isButtonEnable,
                )
            }
        }
    }
}
