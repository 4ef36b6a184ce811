/*
 * Starts fetchWorkingStatistic on the receiving HistoryTaskReportViewModel whenever invoked, with
 * no arguments and no result passed back.
 */
package com.brirotec.app.presentation.page.history.taskreport

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
internal class HistoryTaskReportFragmentOnCreateViewClosure1x1x7(private val receiver: Any?) :
    () -> Unit {

    override fun invoke() {
        (receiver as HistoryTaskReportViewModel).fetchWorkingStatistic()
    }
}
