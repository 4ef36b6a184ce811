package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.brirotec.app.presentation.component.molecule.collapsing_toolbar.CollapsingToolbarScope

/**
 * Toolbar content lambda; it renders header, top bar and search bar, in that order.
 */
internal class SalesReportFormScreenSalesReportFormScreenClosure1x1x1(
    private val header: (CollapsingToolbarScope, Composer, Int) -> Unit,
    private val dirty: Int,
    private val topAppBar: (CollapsingToolbarScope, Composer, Int) -> Unit,
    private val searchBar: (Composer, Int) -> Unit
) : (CollapsingToolbarScope, Composer, Int) -> Unit {

    override fun invoke(toolbarScope: CollapsingToolbarScope, composer: Composer, changed: Int) {
        var flags = changed
        // When the caller has not reported the scope's state, ask the composer. 4 means changed, 2
        // means unchanged.
        if ((flags and 14) == 0) {
            flags = flags or if (composer.changed(toolbarScope)) 4 else 2
        }
        // Mask 91 equal to 18 means the scope is unchanged and no other bit is set. Skip only when
        // the composer also allows skipping.
        if ((flags and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-1910000839, flags, -1, "com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission.SalesReportFormScreen.<anonymous>.<anonymous>.<anonymous> (SalesReportFormScreen.kt:76)")
        }
        // Forward the scope's change bits together with the slices of the parent's dirty flags
        header.invoke(toolbarScope, composer, (flags and 14) or (dirty shr 3 and 112))
        // Takes the next three-bit slice of dirty. For example, bit 10 of dirty (1024) becomes 16
        // after the shift and mask.
        topAppBar.invoke(toolbarScope, composer, (flags and 14) or (dirty shr 6 and 112))
        // The search bar gets no scope, so only its slice of dirty is passed. Bit 13 becomes bit 1
        // here.
        searchBar.invoke(composer, dirty shr 12 and 14)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
