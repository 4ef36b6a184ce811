/*
 * Flow collector that hands each existence response to the view model, passing the response's
 * existing SKU names and codes to handleProductExistence.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import com.brirotec.app.data.remote.model.task_report.ExistSkuNameResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Processes successful validation response
 */
internal class SalesReportSummaryViewModelCheckProductExistenceClosure1x4x3(private val viewModel: SalesReportSummaryViewModel) :
    FlowCollector<ExistSkuNameResponse> {
    override suspend fun emit(response: ExistSkuNameResponse) {
        // Names come before codes in the argument order, and every emission triggers its own call.
        viewModel.handleProductExistence(
            response.existSkuNames, response.existSkuCodes
        )
    }
}
