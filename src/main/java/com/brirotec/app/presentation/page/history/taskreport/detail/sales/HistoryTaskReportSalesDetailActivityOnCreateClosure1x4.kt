/*
 * Builds the composable header for the sold items list from the lazily held report, and routes the
 * supporting-data click to the activity's dialog method.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.sales

import androidx.compose.runtime.Composable
import com.brirotec.app.core.extension.data_type.toDefault
import com.brirotec.app.data.remote.model.task_report.history.HistoryTaskReportDetail
import kotlin.Lazy

/**
 * The item count is the size of the SKU list, and a null report or a null list is handed over
 * through toDefault(0).
 */
internal fun HistoryTaskReportSalesDetailActivityOnCreateClosure1x4(
    activity: HistoryTaskReportSalesDetailActivity,
    taskReportDetail: Lazy<HistoryTaskReportDetail?>
): @Composable () -> Unit = {
        TitleSalesItem(
            totalItem = taskReportDetail.value?.skus?.size.toDefault(0),
            supportingDocUrls = taskReportDetail.value?.supportingDocUrls,
            notes = taskReportDetail.value?.notes,
            referenceCode = taskReportDetail.value?.referenceCode,
            onClickSupportingData = activity::showSupportingDataDialog
        )
    }
