/*
 * Fetches one submission's sales report detail by delegating to the SKU management repository.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.sales

import com.brirotec.app.data.remote.model.task_report.history.HistoryTaskReportDetail
import com.brirotec.app.data.repository.SkuManagementsRepository

class HistoryTaskReportSalesDetailUseCase(
    private val skuManagementsRepository: SkuManagementsRepository
) {
    /**
     * The id passes through unchanged, and any exception from the repository reaches the caller.
     */
    suspend fun fetchTaskReportSubmission(submissionId: Int): HistoryTaskReportDetail {
        return skuManagementsRepository.fetchSalesReportDetail(
            submissionId = submissionId,
        )
    }
}
