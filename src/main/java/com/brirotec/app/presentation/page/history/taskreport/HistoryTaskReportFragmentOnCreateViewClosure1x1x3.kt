/*
 * Forwards the start and end dates picked in the date filter to the date filter handler of the
 * receiving HistoryTaskReportFragment.
 */
package com.brirotec.app.presentation.page.history.taskreport

import java.util.Date
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
internal class HistoryTaskReportFragmentOnCreateViewClosure1x1x3(private val receiver: Any?) :
    (Date?, Date?) -> Unit {

    /**
     * Either date may be null and is passed on unchanged; the cast throws if the receiver is
     * another type.
     */
    override fun invoke(startDate: Date?, endDate: Date?) {
        (receiver as HistoryTaskReportFragment).onClickFilterDate(startDate, endDate)
    }
}
