package com.brirotec.app.presentation.page.history.taskreport

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brirotec.app.R
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.component.theme.BrirotecTypography

/**
 * Each value is a composable lambda held once for the whole process, so the same instance is
 * reused on every recomposition instead of being rebuilt. None of them capture state, so they take
 * no arguments and read only string resources and theme values.
 */
object `ComposableSingletons$HistoryTaskReportScreenKt` {

    // Header above the report list
    internal val reportListTitle: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.text_report_list),
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 24.dp),
            color = Colors.neutral80,
            style = BrirotecTypography.Title3.style
        )
    }

    /**
     * Shown when no task report matches, using the not-found message. It differs from emptyReportState,
     * which uses the empty-report message; the two texts should not be swapped.
     */
    internal val notFoundState: @Composable LazyItemScope.() -> Unit = {
        EmptyState(
            message = stringResource(R.string.message_task_report_not_found)
        )
    }

    // Header above the report list
    internal val noSubmissionReportListTitle: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.text_report_list),
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 24.dp),
            color = Colors.neutral80,
            style = BrirotecTypography.Title3.style
        )
    }

    /**
     * Empty-list placeholder that uses the empty-report message rather than the not-found one.
     */
    internal val emptyReportState: @Composable LazyItemScope.() -> Unit = {
        EmptyState(
            message = stringResource(R.string.text_empty_report)
        )
    }
}
