/*
 * Builds the composable totals section from the lazily held report. It passes the total price and
 * the paid total, each through toDefault(0), so a missing report or amount still reaches the
 * section.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.sales

import androidx.compose.runtime.Composable
import com.brirotec.app.core.extension.data_type.toDefault
import com.brirotec.app.data.remote.model.task_report.history.HistoryTaskReportDetail
import kotlin.Lazy

internal fun HistoryTaskReportSalesDetailActivityOnCreateClosure1x5(
    taskReportDetail: Lazy<HistoryTaskReportDetail?>
): @Composable () -> Unit = {
        TotalSalesSection(
            totalPrice = taskReportDetail.value?.totalPrice.toDefault(0),
            totalPricePaid = taskReportDetail.value?.totalPricePaid.toDefault(0)
        )
    }
