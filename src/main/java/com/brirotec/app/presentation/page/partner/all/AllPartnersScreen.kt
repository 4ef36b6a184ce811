/*
 * Renders the full partner list screen from one AllPartnersState snapshot and passes every user
 * action out through caller-supplied callbacks, keeping no state of its own beyond the
 * pull-refresh state. A top bar and a search field sit above a pull-to-refresh box, and
 * AllPartnersScreenAllPartnersScreenClosure2x1x1x1 builds that box's list content from the state
 * and the list-level callbacks. One derived loading flag drives the top bar, the pull-refresh
 * state and the indicator together.
 */
package com.brirotec.app.presentation.page.partner.all

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R
import com.brirotec.app.core.base.PaginationState
import com.brirotec.app.presentation.component.molecule.SimpleTopAppBar
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission.searchBarHeight
import com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission.SearchbarScreen

/**
 * Search text, refresh, paging, retry and item taps all leave through the callbacks, and the
 * caller owns reloading and supplying a new state.
 */
@Composable
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
fun AllPartnersScreen(
    state: State<AllPartnersState>,
    onBackPressed: () -> Unit,
    onSearchAction: (String) -> Unit,
    onRefresh: () -> Unit,
    loadNextPage: () -> Unit,
    onRetry: () -> Unit,
    addPartnerAction: () -> Unit,
    locationClickAction: (Double?, Double?) -> Unit,
    contactClickAction: (String, String?) -> Unit,
    checkInClickAction: (PartnerItemUiModel) -> Unit,
    partnerDetailClickAction: (PartnerItemUiModel) -> Unit,
) {
    // Read once per composition so every child below sees the same snapshot.
    val st = state.value
    // Only the initial load (no list yet) shows the refresh indicator
    val isLoading = st.partnerList == null && st.paginationState is PaginationState.Loading
    // Remembered per onRefresh instance, so the pull-refresh state gets a stable lambda across
    // recompositions and a new one only when the caller passes a different callback.
    val refreshAction = remember(onRefresh) { { onRefresh() } }
    // A pull invokes refreshAction, and the refreshing flag follows isLoading. For example, a
    // non-null partnerList with a Loading pagination state (a further page) yields false, so the
    // state is not marked refreshing.
    val pullState = rememberPullRefreshState(isLoading, refreshAction)
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            SimpleTopAppBar(
                onBackPressed,
                stringResource(R.string.all_partner_title),
                isLoading,
            )
        },
        content = { padding ->
            Column(
                modifier = Modifier
                    .padding(paddingValues = padding)
                    .fillMaxSize(),
            ) {
                // Filtering is disabled and the filter click does nothing, so each text change
                // goes straight to onSearchAction.
                SearchbarScreen(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(searchBarHeight),
                    isFilterEnable = false,
                    onChangeSearch = onSearchAction,
                    onFilterClick = {},
                    hint = stringResource(R.string.search_partner_placeholder)
                )
                // The Box hosts the pull-refresh gesture so the indicator can be overlaid at the
                // top of the list below the search bar.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .pullRefresh(state = pullState),
                ) {
                    // Rows are built from the same snapshot st, and the paging, retry, add and
                    // per-item callbacks are handed over so the list content can invoke them.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        content = AllPartnersScreenAllPartnersScreenClosure2x1x1x1(
                            st,
                            addPartnerAction,
                            onRetry,
                            loadNextPage,
                            locationClickAction,
                            contactClickAction,
                            checkInClickAction,
                            partnerDetailClickAction,
                        ),
                    )
                    // The indicator is composed only during the initial load, and it is always
                    // drawn as refreshing while present.
                    if (isLoading) {
                        PullRefreshIndicator(
                            refreshing = true,
                            state = pullState,
                            modifier = Modifier.align(Alignment.TopCenter),
                        )
                    }
                }
            }
        },
    )
}
