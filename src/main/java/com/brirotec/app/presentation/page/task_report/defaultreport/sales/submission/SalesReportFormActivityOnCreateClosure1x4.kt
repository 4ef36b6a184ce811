/*
 * Builds the composable content that places the SKU search bar at the bottom of a collapsing
 * toolbar, with its filter state read from the sales report state and its search and filter
 * callbacks bound to the activity.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R
import com.brirotec.app.presentation.component.molecule.collapsing_toolbar.CollapsingToolbarScopeInstance
import com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission.SearchbarScreen

internal fun SalesReportFormActivityOnCreateClosure1x4(
    activity: SalesReportFormActivity,
    state: State<SalesReportState>
): @Composable () -> Unit = {
    SearchbarScreen(
        modifier = with(CollapsingToolbarScopeInstance) {
            // The bar spans the full width at a fixed searchBarHeight and is aligned bottom-center
            // through road inside the toolbar scope.
            Modifier
                    .fillMaxWidth()
                    .height(searchBarHeight)
                    .road(Alignment.BottomCenter, Alignment.BottomCenter)
        },
        isFilterEnable = state.value.isFilterEnable,
        onChangeSearch = SalesReportFormActivityOnCreateClosure1x4x1(activity),
        onFilterClick = SalesReportFormActivityOnCreateClosure1x4x2(activity),
        hint = stringResource(R.string.search_sku_placeholder)
    )
}
