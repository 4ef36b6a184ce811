/*
 * Asks the receiving PaginateTaskReport to load its next page each time it is invoked.
 */
package com.brirotec.app.presentation.page.history.taskreport

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
internal class HistoryTaskReportFragmentOnCreateViewClosure1x1x6(private val receiver: Any?) :
    () -> Unit {

    /**
     * The receiver must be a PaginateTaskReport, or the cast throws.
     */
    override fun invoke() {
        (receiver as PaginateTaskReport).loadNextPage()
    }
}
