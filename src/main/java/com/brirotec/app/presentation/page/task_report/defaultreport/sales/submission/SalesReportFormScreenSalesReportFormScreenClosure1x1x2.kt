package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.brirotec.app.presentation.component.molecule.collapsing_toolbar.CollapsingToolbarScaffoldScope

/**
 * Body lambda for the scaffold. It only forwards the item screen together with its slice of the
 * parent's flags.
 */
internal class SalesReportFormScreenSalesReportFormScreenClosure1x1x2(
    private val itemScreen: (Composer, Int) -> Unit,
    private val dirty: Int
) : (CollapsingToolbarScaffoldScope, Composer, Int) -> Unit {

    override fun invoke(scaffoldScope: CollapsingToolbarScaffoldScope, composer: Composer, changed: Int) {
        // The scope argument is never read, so only the bits masked by 81 decide whether the body
        // can be skipped.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(357045284, changed, -1, "com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission.SalesReportFormScreen.<anonymous>.<anonymous>.<anonymous> (SalesReportFormScreen.kt:81)")
        }
        // Pass on the item screen's slice of the parent's dirty flags
        itemScreen.invoke(composer, dirty shr 15 and 14)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
