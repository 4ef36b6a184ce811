/*
 * Singleton function objects that do nothing, so the list screen and its item rows can be composed
 * in previews without a view model or navigation.
 */
package com.brirotec.app.presentation.page.task_report.list

import com.brirotec.app.domain.model.TaskReport

// No-op callbacks for the previews of TaskReportListScreen.kt.

internal object TaskReportListScreenPreviewTaskReportListScreenClosure : (TaskReport) -> Unit {
    /**
     * The tapped report is ignored; in a preview nothing happens.
     */
    override fun invoke(taskReport: TaskReport) {
    }
}

internal object TaskReportListScreenPreviewTaskReportListScreenClosure2 : () -> Unit {
    override fun invoke() {
    }
}

internal object TaskReportListScreenPreviewTaskReportListScreenClosure3 : () -> Unit {
    override fun invoke() {
    }
}

internal object TaskReportListScreenPreviewTaskReportListScreenClosure4 : () -> Unit {
    override fun invoke() {
    }
}

/**
 * Each item preview variant (limited or unlimited, complete or not) gets its own empty click
 * handler.
 */
internal object TaskReportListScreenDailyTaskItemScreenLimitedCompletePreviewClosure : () -> Unit {
    override fun invoke() {
    }
}

internal object TaskReportListScreenDailyTaskItemScreenLimitedInCompletePreviewClosure : () -> Unit {
    override fun invoke() {
    }
}

internal object TaskReportListScreenDailyTaskItemScreenUnLimitedEmptyPreviewClosure : () -> Unit {
    override fun invoke() {
    }
}

internal object TaskReportListScreenDailyTaskItemScreenUnLimitedNotEmptyPreviewClosure : () -> Unit {
    override fun invoke() {
    }
}
