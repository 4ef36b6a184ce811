package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import androidx.compose.runtime.Composable
import com.brirotec.app.presentation.component.molecule.collapsing_toolbar.CollapsingToolbarScaffoldScope

/**
 * Body lambda for the scaffold. It only shows the item screen.
 */
internal fun SalesReportFormScreenSalesReportFormScreenClosure1x1x2(
    itemScreen: @Composable () -> Unit
): @Composable CollapsingToolbarScaffoldScope.() -> Unit = {
    itemScreen()
}
