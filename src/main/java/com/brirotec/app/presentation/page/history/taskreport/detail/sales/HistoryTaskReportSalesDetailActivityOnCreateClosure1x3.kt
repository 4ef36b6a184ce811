/*
 * Builds the composable content for the detail submission card of the sales task report history
 * screen. It reads the report through a Lazy and the expand flag through a Compose State, so the
 * card shows what both hold when it recomposes. The copy-link and icon-click callbacks come from
 * two sibling closures built from the activity and its view model.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.sales

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.data.remote.model.task_report.history.HistoryTaskReportDetail
import kotlin.Lazy

/**
 * Title, report date, schedule and working location pass through toDashIfEmpty even when the
 * report is null, while the subtitle, training material and banner URL are passed as they are and
 * may be null.
 */
internal fun HistoryTaskReportSalesDetailActivityOnCreateClosure1x3(
    activity: HistoryTaskReportSalesDetailActivity,
    taskReportDetail: Lazy<HistoryTaskReportDetail?>,
    state: State<HistoryTaskReportSalesDetailState>
): @Composable () -> Unit = {
        DetailSubmission(
            subTitle = taskReportDetail.value?.formDescription,
            title = taskReportDetail.value?.formTitle.toDashIfEmpty,
            isExpanded = state.value.isDetailSubmissionExpanded,
            reportDate = taskReportDetail.value?.reportDateFormatted().toDashIfEmpty,
            schedule = taskReportDetail.value?.scheduleFormatted().toDashIfEmpty,
            trainingMaterial = taskReportDetail.value?.trainingMaterial,
            workingLocation = taskReportDetail.value?.workingLocation.toDashIfEmpty,
            onCopyLink = HistoryTaskReportSalesDetailActivityOnCreateClosure1x3x2(activity),
            onClickIcon = HistoryTaskReportSalesDetailActivityOnCreateClosure1x3x1(activity.viewModel),
            imageHeader = taskReportDetail.value?.bannerImageUrl
        )
    }
