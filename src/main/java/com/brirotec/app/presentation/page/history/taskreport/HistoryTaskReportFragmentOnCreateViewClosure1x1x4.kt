package com.brirotec.app.presentation.page.history.taskreport

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference with arity 1; the signature string must stay in step with onClickSeeAllSummary's
 * parameter type.
 */
@Suppress("FunctionName")
internal class HistoryTaskReportFragmentOnCreateViewClosure1x1x4(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, HistoryTaskReportFragment::class.java, "onClickSeeAllSummary", "onClickSeeAllSummary(Ljava/util/List;)V", 0),
    (List<TaskReportSummaryItem>) -> Unit {

    /**
     * Passes the summary list through as given, including an empty list.
     */
    override fun invoke(p0: List<TaskReportSummaryItem>) {
        (receiver as HistoryTaskReportFragment).onClickSeeAllSummary(p0)
    }
}
