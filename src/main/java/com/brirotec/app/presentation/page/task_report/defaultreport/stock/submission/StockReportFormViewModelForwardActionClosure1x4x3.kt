/*
 * Collects each ExistSkuNameResponse and passes its existing SKU names and codes to the view
 * model, using an empty list when either is null.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import com.brirotec.app.data.remote.model.task_report.ExistSkuNameResponse

import kotlinx.coroutines.flow.FlowCollector

internal class StockReportFormViewModelForwardActionClosure1x4x3(
  private val viewModel: StockReportFormViewModel,
) : FlowCollector<ExistSkuNameResponse> {
  override suspend fun emit(value: ExistSkuNameResponse) {
    viewModel.handleProductExistence(value.existSkuNames.orEmpty(), value.existSkuCodes.orEmpty())
  }
}
