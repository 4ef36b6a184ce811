/*
 * Calls retry on the receiving PaginateTaskReport each time it is invoked.
 */
package com.brirotec.app.presentation.page.history.taskreport

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
internal class HistoryTaskReportFragmentOnCreateViewClosure1x1x5(private val receiver: Any?) :
    () -> Unit {

    /**
     * Takes no arguments and returns nothing, so it fits plain click callbacks.
     */
    override fun invoke() {
        (receiver as PaginateTaskReport).retry()
    }
}
