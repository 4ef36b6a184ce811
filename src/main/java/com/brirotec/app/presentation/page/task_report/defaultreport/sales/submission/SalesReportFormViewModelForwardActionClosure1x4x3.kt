/*
 * Collector that takes each ExistSkuNameResponse and passes its existSkuNames and existSkuCodes to
 * the view model's handleProductExistence, once per emitted response, in the order received.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import com.brirotec.app.data.remote.model.task_report.ExistSkuNameResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SalesReportFormViewModelForwardActionClosure1x4x3(
    private val viewModel: SalesReportFormViewModel
) : FlowCollector<ExistSkuNameResponse> {
    override suspend fun emit(value: ExistSkuNameResponse) {
        val existSkuNames = value.existSkuNames
        val existSkuCodes = value.existSkuCodes

        viewModel.handleProductExistence(existSkuNames, existSkuCodes)
    }

}
