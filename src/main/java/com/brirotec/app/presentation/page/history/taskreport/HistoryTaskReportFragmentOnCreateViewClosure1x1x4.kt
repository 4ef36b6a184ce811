/*
 * Hands a list of task report summary items to the fragment's onClickSeeAllSummary handler.
 */
package com.brirotec.app.presentation.page.history.taskreport

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
internal class HistoryTaskReportFragmentOnCreateViewClosure1x1x4(private val receiver: Any?) :
    (List<TaskReportSummaryItem>) -> Unit {

    /**
     * The receiver is cast on every call, so a receiver of any other type fails with
     * ClassCastException.
     */
    override fun invoke(taskReportSummaries: List<TaskReportSummaryItem>) {
        (receiver as HistoryTaskReportFragment).onClickSeeAllSummary(taskReportSummaries)
    }
}
