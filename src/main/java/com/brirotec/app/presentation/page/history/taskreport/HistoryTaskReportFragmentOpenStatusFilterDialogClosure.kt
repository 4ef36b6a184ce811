/*
 * Passes the DropDownValue items chosen in the status filter dialog to the fragment's
 * handleSelectedFilterStatus.
 */
package com.brirotec.app.presentation.page.history.taskreport

import com.brirotec.app.data.remote.model.DropDownValue
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
internal class HistoryTaskReportFragmentOpenStatusFilterDialogClosure(private val receiver: Any?) :
    (List<DropDownValue>) -> Unit {

    /**
     * The list goes through as given, so an empty selection reaches the handler unchanged.
     */
    override fun invoke(selectedFilter: List<DropDownValue>) {
        (receiver as HistoryTaskReportFragment).handleSelectedFilterStatus(selectedFilter)
    }
}
