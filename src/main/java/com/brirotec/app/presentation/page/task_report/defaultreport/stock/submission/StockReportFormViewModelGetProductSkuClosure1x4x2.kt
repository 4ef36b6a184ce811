/*
 * Collects product SKU lists and rebuilds the form's stock items. Server entries become UI models
 * that carry any edit saved in hasEdited under their product SKU id. Locally added new items that
 * match the query are appended after them. The combined list goes to the view model's stock flow
 * and then into the state.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import com.brirotec.app.data.remote.model.task_report.ProductSkuResponse
import com.brirotec.app.data.remote.model.task_report.toSkuDetailUIModel

import kotlinx.coroutines.flow.FlowCollector

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class StockReportFormViewModelGetProductSkuClosure1x4x2(
  private val syntax: SimpleSyntax<StockReportFormState, StockReportFormEffect>,
  private val viewModel: StockReportFormViewModel,
  private val query: String?
) : FlowCollector<List<ProductSkuResponse>> {
  override suspend fun emit(value: List<ProductSkuResponse>) {
    val hasEdited = syntax.state.hasEdited
    val existingItems = value.map { response ->
      val edited = hasEdited[response.productSkuId]
      response.toSkuDetailUIModel(
        edited?.stock,
        0,
        // An edited item is flagged when its saved timestamp differs from the server's
        haveDataChanged = edited != null && (edited.updated_at ?: "") != response.updatedAt.orEmpty(),
        notes = edited?.notes
      )
    }

    // A new item matches when its lowercased name contains the lowercased query, so a null query
    // keeps every new item.
    val newItems = syntax.state.newItems.filter {
      it.skuName.orEmpty().lowercase().contains(query?.lowercase() ?: "")
    }.map { it.copy(stock = hasEdited[it.safeId]?.stock) }

    // The stock flow is written first so that the reduce below puts the same list into
    // state.items.
    viewModel._stocksFlow.value = existingItems + newItems
    syntax.reduce { state.copy(isLoading = false, items = viewModel._stocksFlow.value) }
  }
}
