/*
 * Shows a scrollable, paginated list of task reports with pull-to-refresh and a top bar, plus the
 * standalone rows a list can be built from. TaskReportListScreen reads TaskReportListState once
 * per recomposition and derives one refreshing flag from it. That flag drives the top bar's
 * loading state, the pull-refresh state and the indicator, so all three stay in step. The list
 * body comes from TaskReportListScreenTaskReportListScreenClosure2x1x1, which receives the state
 * and every callback except onBackPressed and onRefresh. DailyTaskItemScreen compares a submission
 * count with a daily limit to decide whether a row shows as complete and ignores taps.
 */
package com.brirotec.app.presentation.page.task_report.list

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.brirotec.app.R
import com.brirotec.app.core.base.PaginationState
import com.brirotec.app.domain.model.DigitalFormType
import com.brirotec.app.domain.model.TaskReport
import com.brirotec.app.presentation.component.atom.SimpleChipIcon
import com.brirotec.app.presentation.component.molecule.SimpleTopAppBar
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.component.theme.BrirotecTypography
import com.brirotec.app.presentation.component.utils.noRippleClickable
import com.brirotec.app.presentation.page.job.task.detail.DraftAvailabilityScreen

/**
 * Every user action is passed in as a callback and the data arrives as a State, so this composable
 * owns no data and only maps state to UI.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TaskReportListScreen(
    state: State<TaskReportListState>,
    taskItemAction: (TaskReport) -> Unit,
    onBackPressed: () -> Unit,
    draftAction: () -> Unit,
    filterAction: () -> Unit,
    loadNextPage: () -> Unit,
    onRetry: () -> Unit,
    onRefresh: () -> Unit
) {
    val taskListState = state.value

    // The flag holds only while no list has loaded yet and loading is under way, so paging in more
    // rows under an existing list shows no spinner. A loaded empty list is not null, so it yields
    // false even while Loading.
    val isRefreshing = taskListState.taskList == null &&
            taskListState.loadingState is PaginationState.Loading

    // The gesture calls onRefresh, but the spinner stays tied to isRefreshing, so it appears only
    // once the caller's state becomes Loading with a null list.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { onRefresh() }
    )

    // The top bar gets the same isRefreshing flag, so its loading display starts and stops with
    // the pull indicator.
    Scaffold(topBar = {
        SimpleTopAppBar(
            onBackPressed = onBackPressed,
            title = stringResource(id = R.string.text_report_list),
            isLoading = isRefreshing
        )
    }) { paddingValues ->

        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState)
                .padding(paddingValues = paddingValues)
        ) {
            // rememberLazyListState keeps the scroll position across recompositions. The content
            // builder gets the whole state, so drafts, filter, retry and paging all come from this
            // one snapshot.
            LazyColumn(
                modifier = Modifier
                    .background(Colors.white),
                state = rememberLazyListState(),
                content = TaskReportListScreenTaskReportListScreenClosure2x1x1(
                    taskListState,
                    draftAction,
                    filterAction,
                    onRetry,
                    loadNextPage,
                    taskItemAction
                )
            )
            // refreshing is passed as a constant true because this branch runs only while
            // isRefreshing holds. When it is false, no indicator is drawn, even during a drag.
            if (isRefreshing) {
                PullRefreshIndicator(
                    refreshing = true,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        }
    }
}

/**
 * Wraps DraftAvailabilityScreen with a top gap and a thick divider, and forwards a tap on it to
 * draftPressed.
 */
@Composable
internal fun DraftScreen(
    count: Int,
    draftPressed: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(Colors.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.padding(top = 16.dp))
        DraftAvailabilityScreen(
            count = count,
            onClick = { draftPressed() }
        )
        // The 6dp divider is much heavier than the 1dp one in FilterDailyScreen, which sets the
        // draft block apart as its own section.
        Divider(color = Colors.neutral10, thickness = 6.dp)
    }
}

/**
 * Builds the daily report header: a title, the filter field below it, then a thin divider with
 * extra space above.
 */
@Composable
fun FilterDailyScreen(filterText: String, filterAction: () -> Unit) {
    Column(
        modifier = Modifier
            .background(Colors.white)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.title_assignment_report_daily),
            style = BrirotecTypography.Title3.style
        )
        FilterScreen(filterText, filterAction)
        Divider(
            modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
            color = Colors.neutral10,
            thickness = 1.dp
        )
    }
}

/**
 * Centres an 80dp image over the given title. It has no actions, so it only informs.
 */
@Composable
fun EmptyScreen(title: String) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Coil receives a drawable resource id as its model here, while DailyTaskItemScreen loads
        // its icons with painterResource.
        Image(
            painter = rememberAsyncImagePainter(model = R.drawable.ic_session_timeout),
            contentDescription = "empty list",
            modifier = Modifier.size(80.dp)
        )

        Text(
            modifier = Modifier.padding(top = 24.dp),
            text = title,
            style = BrirotecTypography.Title2.style, color = Colors.neutral40
        )
    }
}

@Composable
fun FilterScreen(filterText: String, filterAction: () -> Unit) {
    // The click handler sits after border but before the inner padding, so the whole bordered box
    // is tappable, including its padded space.
    Row(
        modifier = Modifier
            .padding(top = 16.dp)
            .border(
                width = 1.dp,
                color = Colors.neutral10,
                shape = RoundedCornerShape(8.dp)
            )
            .noRippleClickable {
                filterAction()
            }
            .padding(start = 16.dp, top = 12.dp, end = 12.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The text is limited to one ellipsized line so a long filter description cannot push the
        // icon off the row.
        Text(
            text = filterText,
            style = BrirotecTypography.Title4.style,
            color = Colors.neutral80,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        // This weighted spacer takes all the free width, pushing the filter icon to the right
        // edge.
        Spacer(modifier = Modifier.weight(weight = 1f))

        Icon(
            painter = rememberAsyncImagePainter(model = R.drawable.ic_filter),
            contentDescription = "filter",
            Modifier
                .size(20.dp)
                .padding(end = 8.dp)
        )
    }
}

/**
 * count and limit are passed separately from item, so completion follows the caller's values, not
 * the item's own fields.
 */
@Composable
fun DailyTaskItemScreen(
    item: TaskReport,
    count: Int,
    limit: Int,
    itemAction: () -> Unit
) {
    // a limit of 0 means unlimited, so such an item is never complete
    val isLimitedItem = limit != 0
    // With limit 2, a count of 2 or 3 is complete and a count of 1 is not. With limit 0,
    // isLimitedItem is false, so even a count of 1 stays incomplete.
    val isComplete = limit <= count && isLimitedItem

    // Border is applied before clip and background, so the border is drawn outside the clip. A
    // complete row turns green and its click handler calls nothing.
    Row(
        modifier = Modifier
            .padding(bottom = 16.dp)
            .padding(horizontal = 16.dp)
            .border(
                width = 1.dp,
                color = if (isComplete) Colors.green10 else Colors.neutral5,
                shape = RoundedCornerShape(8.dp)
            )
            .noRippleClickable { if (isComplete.not()) itemAction() }
            .clip(RoundedCornerShape(8.dp))
            .background(color = if (isComplete) Colors.green5 else Colors.white)
            .padding(start = 16.dp, top = 12.dp, end = 12.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = item.title,
            color = Colors.neutral80,
            style = BrirotecTypography.Title4.style
        )

        Spacer(modifier = Modifier.weight(1f))

        // The chip's text and colours come from methods on TaskReport, not from count or limit.
        SimpleChipIcon(
            modifier = Modifier.padding(start = 12.dp),
            textModifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            textStyle = BrirotecTypography.Title5.style,
            text = item.provideTargetText(),
            chipBackgroundColor = item.provideTargetBackgroundColor(),
            chipTextColor = item.provideTargetTextColor()
        )

        Spacer(modifier = Modifier.width(width = 12.dp))

        // A complete row shows a success mark instead of the chevron, which matches its taps being
        // ignored.
        val icon:Painter = if (isComplete){
            painterResource(R.drawable.ic_success)
        }else{
            painterResource(R.drawable.ic_chevron_right_greyish)
        }

        Image(
            painter = icon,
            contentDescription = "filter",
            Modifier
                .size(24.dp)
                .padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)
        )
    }
}

/**
 * An empty, non-null list with an Idle state leaves isRefreshing false, so this preview shows no
 * spinner.
 */
@Composable
@Preview(showBackground = true)
private fun previewTaskReportListScreen() {
    TaskReportListScreen(state = mutableStateOf(
        TaskReportListState(
            loadingState = PaginationState.Idle(false),
            taskList = emptyList()
        )
    ), taskItemAction = TaskReportListScreenPreviewTaskReportListScreenClosure,
        onBackPressed = TaskReportListScreenPreviewTaskReportListScreenClosure2,
        draftAction = TaskReportListScreenPreviewTaskReportListScreenClosure3,
        filterAction = TaskReportListScreenPreviewTaskReportListScreenClosure4,
        loadNextPage = TaskReportListScreenPreviewTaskReportListScreenClosure5,
        onRetry = TaskReportListScreenPreviewTaskReportListScreenClosure6,
        onRefresh = TaskReportListScreenPreviewTaskReportListScreenClosure7)
}

@Preview(showBackground = true)
@Composable
fun DailyTaskItemScreenLimitedCompletePreview() {
    val dummy = TaskReport(
        id = 0,
        title = "Limited Complete",
        digitalFormId = 0,
        submissionLimitPerDay = 2,
        numberOfSubmissions = 2,
        DigitalFormType.Custom
    )
    // Count 2 equals limit 2, so this preview renders the green, non-clickable state.
    DailyTaskItemScreen(dummy, 2, 2, TaskReportListScreenDailyTaskItemScreenLimitedCompletePreviewClosure)
}

@Preview(showBackground = true)
@Composable
fun DailyTaskItemScreenLimitedInCompletePreview() {
    val dummy = TaskReport(
        id = 0,
        title = "Limited InComplete",
        digitalFormId = 0,
        submissionLimitPerDay = 2,
        numberOfSubmissions = 1,
        DigitalFormType.Custom
    )
    // Count 1 is below limit 2, so the row stays white and clickable with the chevron.
    DailyTaskItemScreen(dummy, 1, 2, TaskReportListScreenDailyTaskItemScreenLimitedInCompletePreviewClosure)
}

@Preview(showBackground = true)
@Composable
fun DailyTaskItemScreenUnLimitedEmptyPreview() {
    val dummy = TaskReport(
        id = 0,
        title = "UnLimited Empty",
        digitalFormId = 0,
        submissionLimitPerDay = 0,
        numberOfSubmissions = 0,
        DigitalFormType.Custom
    )
    // Limit 0 makes isLimitedItem false, so the row is incomplete even at count 0.
    DailyTaskItemScreen(dummy, 0, 0, TaskReportListScreenDailyTaskItemScreenUnLimitedEmptyPreviewClosure)
}

@Preview(showBackground = true)
@Composable
fun DailyTaskItemScreenUnLimitedNotEmptyPreview() {
    val dummy = TaskReport(
        id = 0,
        title = "UnLimited Not Empty",
        digitalFormId = 0,
        submissionLimitPerDay = 0,
        numberOfSubmissions = 1,
        DigitalFormType.Custom
    )

    // Count 1 with limit 0 still gives isComplete false, showing that an unlimited item never
    // turns complete however many submissions it has.
    DailyTaskItemScreen(dummy, 1, 0, TaskReportListScreenDailyTaskItemScreenUnLimitedNotEmptyPreviewClosure)
}
