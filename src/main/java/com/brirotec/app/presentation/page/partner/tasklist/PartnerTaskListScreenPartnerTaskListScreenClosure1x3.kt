/*
 * Returns the screen body as a composable lambda that takes the scaffold's padding values, so
 * every value and callback it needs is captured up front. A pull-refresh state is driven by
 * isLoadingGeneral and fires onLoadTaskReport through a wrapper. The padded, full-size Box
 * attaches that state, so pulling anywhere on the list triggers it. The list content comes from a
 * separate builder, and a top-centred indicator is drawn over it only while task reports load.
 */
package com.brirotec.app.presentation.page.partner.tasklist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.brirotec.app.domain.model.TaskReport
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel

// Screen body: a pull-to-refresh task list with an indicator while task reports load.
@OptIn(ExperimentalMaterialApi::class)
internal fun PartnerTaskListScreenPartnerTaskListScreenClosure1x3(
    isLoadingGeneral: Boolean,
    onLoadTaskReport: (refresh: Boolean) -> Unit,
    isLoadingTaskReport: Boolean,
    partner: PartnerItemUiModel?,
    taskReports: List<TaskReport>,
    visitedDuration: String,
    onClickLocation: (latitude: Double, longitude: Double) -> Unit,
    onClickPhone: (phone: String, message: String?) -> Unit,
    totalTaskReport: Int,
    onClickTask: (TaskReport) -> Unit,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
        val state = rememberPullRefreshState(
            refreshing = isLoadingGeneral,
            onRefresh = remember(onLoadTaskReport) {
                // Keyed on onLoadTaskReport, so the refresh handler is rebuilt only when that
                // callback changes rather than on every recomposition.
                PartnerTaskListScreenPartnerTaskListScreenPullToRefreshStateClosure1x3x1x1(onLoadTaskReport)
            },
        )
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .pullRefresh(state),
        ) {
            // All data and callbacks, onLoadTaskReport included, go to the row builder; this Box
            // only adds refresh and the indicator.
            LazyColumn(
                content = PartnerTaskListScreenPartnerTaskListScreenClosure1x3x1x1(
                    partner,
                    taskReports,
                    isLoadingTaskReport,
                    visitedDuration,
                    onClickLocation,
                    onClickPhone,
                    totalTaskReport,
                    onLoadTaskReport,
                    onClickTask,
                ),
            )
            // The indicator follows isLoadingTaskReport, while the pull state follows
            // isLoadingGeneral, so the two flags are independent.
            if (isLoadingTaskReport) {
                // refreshing is fixed at true because the surrounding check already limits drawing
                // to the loading case, so the indicator spins whenever it appears.
                PullRefreshIndicator(
                    refreshing = true,
                    state = state,
                    modifier = Modifier.align(Alignment.TopCenter),
                )
            }
        }
}
