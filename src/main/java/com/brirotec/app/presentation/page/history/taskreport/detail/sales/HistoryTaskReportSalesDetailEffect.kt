/*
 * Defines the effects the sales detail activity handles, with error display as the only case.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.sales

import com.brirotec.app.data.remote.model.ResultState

sealed interface HistoryTaskReportSalesDetailEffect {
    /**
     * Carries the ResultState.Error to show.
     */
    data class ShowError(
        val error: ResultState.Error
    ) : HistoryTaskReportSalesDetailEffect
}
