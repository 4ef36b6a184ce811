/*
 * Builds the lazy list content for a partner's task screen: an optional header made from the
 * partner's fields, a divider and a spacer, then either an empty-state item or one row per task
 * report, and a trailing loading item while reports load. Paging is driven from inside the rows:
 * when the last loaded report is composed and fewer reports are held than the total, the row asks
 * onLoadTaskReport for more. Clicks on location, phone and task rows go straight to the callbacks
 * passed in.
 */
package com.brirotec.app.presentation.page.partner.tasklist

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.domain.model.TaskReport
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel.Companion.toLastVisited
import com.brirotec.app.presentation.page.task_report.list.DailyTaskItemScreen

class PartnerTaskListScreenPartnerTaskListScreenClosure1x3x1x1(
    private val partner: PartnerItemUiModel?,
    private val taskReports: List<TaskReport>,
    private val isLoadingTaskReport: Boolean,
    private val visitedDuration: String,
    private val onClickLocation: (Double, Double) -> Unit,
    private val onClickPhone: (String, String?) -> Unit,
    private val totalTaskReport: Int,
    private val onLoadTaskReport: (isPullToRefresh: Boolean) -> Unit,
    private val onClickTask: (TaskReport) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        partner?.let {
            // The header is added only when a partner is present, and its fixed key keeps it
            // stable across recompositions.
            scope.item(key = -1390757128) {
                val modifier = Modifier.background(Color.White)
                val toDashIfEmpty = partner.address.toDashIfEmpty
                // A missing distance is passed as -1.0 rather than null, and the geofence radius
                // below falls back to -1.0 the same way.
                val distance = partner.distance ?: -1.0

                // The first coordinate is used as latitude and the second as longitude, and each
                // becomes 0.0 when geoLocation or its coordinates are null.
                PartnerTaskListHeader(
                    modifier = modifier,
                    partnerImageUrl = partner.image?.thumbnailUrl ?: "",
                    partnerLocationAddress = it.buildLocation(),
                    partnerName = partner.buildNameWithId(),
                    partnerAddress = toDashIfEmpty,
                    partnerVisited = partner.toLastVisited(
                        stringResource(R.string.not_yet_title),
                        PartnerTaskListScreenPartnerTaskListScreenClosure1x3x1x1x1x1x1
                    ),
                    partnerDistance = distance,
                    partnerVisitDuration = visitedDuration,
                    partnerLatitude = partner.geoLocation?.coordinates?.first() ?: 0.0,
                    partnerLongitude = partner.geoLocation?.coordinates?.get(1) ?: 0.0,
                    partnerPhoneNumber = partner.picPhoneNumber.toDashIfEmpty,
                    partnerWhatsappNumber = partner.picWhatsappNumber,
                    partnerRadius = partner.geofenceRadius ?: -1.0,
                    onClickLocation = onClickLocation,
                    onClickPhone = onClickPhone
                )
            }
        }
        // The divider and spacer are added even when there is no partner.
        scope.item(key = -347509403, content = ComposableSingletonsPartnerTaskListScreen.stripDivider)
        scope.item(key = -347509402, content = ComposableSingletonsPartnerTaskListScreen.bottomSpacer)

        // An empty list shows only the empty state, so no page request comes from the rows.
        if (taskReports.isEmpty()) {
            scope.item(key = 923235172, content = ComposableSingletonsPartnerTaskListScreen.emptyState)
        } else {

            val lastIndex = taskReports.lastIndex
            val task = taskReports.size

            // Rows are keyed by position. For example, with 20 reports loaded and a total of 45,
            // composing index 19 triggers onLoadTaskReport(false), and loading stops once all 45
            // are held.
            scope.items(count = taskReports.size,
                key = { index -> index }) { index ->
                taskReports.getOrNull(index)?.let { item ->
                    // Request the next page once the last loaded item is shown
                    if (task < totalTaskReport) {
                        // SideEffect runs the request after the composition succeeds, and it runs
                        // again on each recomposition of that row while the condition holds.
                        if (index >= lastIndex) SideEffect { onLoadTaskReport(false) }
                    }

                    DailyTaskItemScreen(
                        item,
                        count = item.numberOfSubmissions,
                        limit = item.submissionLimitPerDay,
                        itemAction = { onClickTask(item) })
                }
            }
        }
        // The loading item is added after the rows or the empty state, so both can show at once.
        if (isLoadingTaskReport) scope.item(key = 1470601865, content = ComposableSingletonsPartnerTaskListScreen.loadingItem)
    }
}
