/*
 * Asks the receiving PaginateTaskReportSummary to load its next page of summaries each time it is
 * invoked.
 */
package com.brirotec.app.presentation.page.history.taskreport

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
internal class HistoryTaskReportFragmentSummaryAllDialogClosure2x1(private val receiver: Any?) :
    () -> Unit {

    override fun invoke() {
        (receiver as PaginateTaskReportSummary).loadNextPage()
    }
}
