/*
 * Lets HistoryTaskReportFragment.handleEffect serve wherever a suspending handler of
 * HistoryTaskReportEffect values is expected.
 */
package com.brirotec.app.presentation.page.history.taskreport

import kotlin.jvm.internal.AdaptedFunctionReference

// Adapts the non-suspending handleEffect to a suspending effect collector
@Suppress("FunctionName")
internal class HistoryTaskReportFragmentOnViewCreatedClosure(private val receiver: Any?) :
    suspend (HistoryTaskReportEffect) -> Unit {

    /**
     * Nothing here suspends; each effect goes straight to handleEffect on the collecting
     * coroutine.
     */
    override suspend fun invoke(effect: HistoryTaskReportEffect) {
        (receiver as HistoryTaskReportFragment).handleEffect(effect)
    }
}
