/*
 * Puts one SKU row into the view model's stock list and mirrors that list into Orbit state. The
 * row is also stored in hasEdited by safeId, and the forward button is enabled once any row has a
 * non-null stock.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import com.brirotec.app.data.uimodel.SkuDetailUIModel
import kotlinx.coroutines.CoroutineScope
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class StockReportFormViewModelUpdateListAtIndexClosure1x1(
    private val viewModel: StockReportFormViewModel,
    private val index: Int,
    private val newValue: SkuDetailUIModel,
    private val intent: SimpleSyntax<StockReportFormState, StockReportFormEffect>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val mutableList = viewModel._stocksFlow.value.toMutableList()
        // An index at or past the end appends instead of throwing: with size 3 and index 5 the row
        // becomes the fourth item.
        if (index >= mutableList.size) {
            mutableList.add(newValue)
        } else {
            mutableList[index] = newValue
        }

        val stockEdit = intent.state.hasEdited.toMutableMap()
        stockEdit[newValue.safeId] = newValue

        viewModel._stocksFlow.value = mutableList
        val isButtonEnable = mutableList.find { it.stock != null } != null
        intent.reduce {
            state.copy(items = mutableList, isButtonForwardEnable = isButtonEnable, hasEdited = stockEdit)
        }
    }
}
