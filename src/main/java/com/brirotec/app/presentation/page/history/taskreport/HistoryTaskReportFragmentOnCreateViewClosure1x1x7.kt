package com.brirotec.app.presentation.page.history.taskreport

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Zero-arity reference to fetchWorkingStatistic; the cast fails unless the receiver is a
 * HistoryTaskReportViewModel.
 */
@Suppress("FunctionName")
internal class HistoryTaskReportFragmentOnCreateViewClosure1x1x7(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, HistoryTaskReportViewModel::class.java, "fetchWorkingStatistic", "fetchWorkingStatistic()V", 0),
    () -> Unit {

    override fun invoke() {
        (receiver as HistoryTaskReportViewModel).fetchWorkingStatistic()
    }
}
