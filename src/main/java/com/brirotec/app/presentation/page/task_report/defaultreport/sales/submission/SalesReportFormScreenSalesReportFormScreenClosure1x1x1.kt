/*
 * Builds a composable lambda for CollapsingToolbarScope that emits the header, the top app bar and
 * the search bar, in that order.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import androidx.compose.runtime.Composable
import com.brirotec.app.presentation.component.molecule.collapsing_toolbar.CollapsingToolbarScope

/**
 * The header and top bar run with the returned lambda's scope as receiver, while the search bar
 * takes no receiver.
 */
internal fun SalesReportFormScreenSalesReportFormScreenClosure1x1x1(
    header: @Composable CollapsingToolbarScope.() -> Unit,
    topAppBar: @Composable CollapsingToolbarScope.() -> Unit,
    searchBar: @Composable () -> Unit
): @Composable CollapsingToolbarScope.() -> Unit = {
    header()
    topAppBar()
    searchBar()
}
