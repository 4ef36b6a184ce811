package com.brirotec.app.presentation.page.history.taskreport

import kotlin.jvm.internal.AdaptedFunctionReference

// Adapts the non-suspending handleEffect to a suspending effect collector
@Suppress("FunctionName")
internal class HistoryTaskReportFragmentOnViewCreatedClosure(receiver: Any?) :
    AdaptedFunctionReference(2, receiver, HistoryTaskReportFragment::class.java, "handleEffect", "handleEffect(Lcom/brirotec/app/presentation/page/history/taskreport/HistoryTaskReportEffect;)V", 4),
    suspend (HistoryTaskReportEffect) -> Unit {

    /**
     * Runs handleEffect directly without suspending, so every effect is handled before the
     * collector takes the next one.
     */
    override suspend fun invoke(effect: HistoryTaskReportEffect) {
        (receiver as HistoryTaskReportFragment).handleEffect(effect)
    }
}
