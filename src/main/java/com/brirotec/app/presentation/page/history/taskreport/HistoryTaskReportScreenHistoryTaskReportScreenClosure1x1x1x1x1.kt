/*
 * Builds item content for a lazy list that renders FilterDateAndStatusSection. The date range, the
 * status-filter flag and both click callbacks are passed through unchanged.
 */
package com.brirotec.app.presentation.page.history.taskreport

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import java.util.Date

/**
 * The returned lambda captures these arguments. The section shows the values given when this
 * function was called, not values that change later.
 */
internal fun HistoryTaskReportScreenHistoryTaskReportScreenClosure1x1x1x1x1(
    filterDateStart: Date,
    filterDateEnd: Date,
    isFilterStatusApplied: Boolean,
    onClickFilterDate: (Date, Date) -> Unit,
    onClickFilterStatus: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
        FilterDateAndStatusSection(
            dateStart = filterDateStart,
            dateEnd = filterDateEnd,
            isFilterStatusApplied = isFilterStatusApplied,
            onClickFilterDate = onClickFilterDate,
            onClickFilterStatus = onClickFilterStatus,
        )
    }
