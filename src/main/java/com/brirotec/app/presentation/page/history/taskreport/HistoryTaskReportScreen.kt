/*
 * Renders the task report history page with Jetpack Compose. HistoryTaskReportScreen takes every
 * list, filter value and callback from its caller and keeps no state of its own except the
 * pull-to-refresh state. It stacks an optional linear progress bar above a padded LazyColumn,
 * whose items come from HistoryTaskReportScreenHistoryTaskReportScreenClosure1x1x1x1 fed with
 * those same arguments, and overlays a PullRefreshIndicator at the top. The smaller composables
 * are the parts of the page: the filter buttons built on Wrapper, the summary and report rows, the
 * section headers and EmptyState. They pass every click upward unchanged through a callback. The
 * Preview functions at the end render these pieces with fixed sample data at normal and 1.5x font
 * scale and at 320x480 dp.
 */
package com.brirotec.app.presentation.page.history.taskreport

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brirotec.app.R
import com.brirotec.app.core.base.PaginationState
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.domain.model.DigitalFormType
import com.brirotec.app.presentation.component.atom.ProgressBarStyle
import com.brirotec.app.presentation.component.atom.StaffincProgressBar
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.component.theme.BrirotecTypography
import com.brirotec.app.presentation.page.history.taskreport.TaskReportHistoryStatus.Companion.toTaskReportHistoryStatus
import java.util.Date

/**
 * The screen is stateless, and isLoadingGeneral drives three things at once: the linear bar above
 * the list, the refreshing flag of the pull state and the visible PullRefreshIndicator. The caller
 * must set it back to false once the work started by onRefreshPage ends, or the indicator keeps
 * spinning. The OptIn is required because the Material pullrefresh APIs are marked experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HistoryTaskReportScreen(
    paginationState: PaginationState?,
    isHaveSubmission: Boolean,
    isLoadingGeneral: Boolean,
    filterDateStart: Date,
    filterDateEnd: Date,
    isFilterStatusApplied: Boolean,
    totalTaskReportSummary: Int,
    taskReportSummaries: List<TaskReportSummaryItem>,
    taskReports: List<TaskReportItem>,
    onClickFilterDate: (Date, Date) -> Unit,
    onClickFilterStatus: () -> Unit,
    onCLickSeeAllSummary: (List<TaskReportSummaryItem>) -> Unit,
    onClickTaskReport: (String, DigitalFormType) -> Unit,
    onLoadNextPageTaskReport: () -> Unit,
    onRetryFetchTaskReport: () -> Unit,
    onRefreshPage: () -> Unit
) {
    // rememberPullRefreshState keeps the drag offset across recompositions. Passing
    // isLoadingGeneral as the refreshing flag holds the indicator in place while loading.
    // onRefreshPage runs when the user releases a pull past the refresh threshold.
    val pullRefreshState = rememberPullRefreshState(isLoadingGeneral, onRefreshPage)

    // MaterialTheme provides defaults for the Material Icon, Text and Divider used below. The
    // colors and text styles actually applied come explicitly from Colors and BrirotecTypography.
    MaterialTheme {
        // pullRefresh sits on the outer Box, so a downward drag anywhere over the page, list
        // included, reaches the pull state. Because this is a Box, the indicator drawn last
        // overlays the column instead of pushing the list down.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Colors.white)
                .pullRefresh(pullRefreshState)
        ) {

            // The Column puts the progress bar above the list, so the bar takes height only while
            // loading and the list shifts down by that amount.
            Column {
                // Shown only for the general load flag; nothing here reacts to paginationState,
                // which goes to the list content.
                if (isLoadingGeneral) StaffincProgressBar(style = ProgressBarStyle.Linear)
                // Background comes before padding, so white fills the whole list area and items
                // sit 16dp in from the sides and 24dp from top and bottom. Everything the list
                // shows is derived from the fourteen arguments handed to the content builder, in
                // this order, so a new screen parameter must also be threaded through here.
                LazyColumn(
                    modifier = Modifier
                        .background(Colors.white)
                        .padding(
                            horizontal = 16.dp,
                            vertical = 24.dp
                        ),
                    content = HistoryTaskReportScreenHistoryTaskReportScreenClosure1x1x1x1(
                        isHaveSubmission,
                        taskReportSummaries,
                        taskReports,
                        filterDateStart,
                        filterDateEnd,
                        isFilterStatusApplied,
                        onClickFilterDate,
                        onClickFilterStatus,
                        totalTaskReportSummary,
                        onCLickSeeAllSummary,
                        paginationState,
                        onRetryFetchTaskReport,
                        onLoadNextPageTaskReport,
                        onClickTaskReport
                    )
                )
            }

            // pull-to-refresh indicator
            PullRefreshIndicator(
                isLoadingGeneral,
                pullRefreshState,
                Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

/**
 * Shared frame for the filter buttons and the summary row: a Row with a 1dp neutral10 border and a
 * white fill, both using the same 6dp rounded shape so the fill follows the border's corners.
 * Children are centered vertically. Horizontal spacing defaults to 8dp between children, and
 * callers may override it, as the summary row does with SpaceBetween.
 */
@Composable
private fun Wrapper(
    modifier: Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(
        8.dp
    ),
    content: @Composable RowScope.() -> Unit,
) {
    // The caller's modifier comes first in the chain, so sizing and click handling passed in
    // (fillMaxWidth, clickable) apply to the outer bounds, and the border and fill are drawn
    // inside them.
    Row(
        modifier = modifier
            .border(
                width = 1.dp,
                color = Colors.neutral10,
                shape = RoundedCornerShape(6.dp)
            )
            .background(
                color = Colors.white,
                shape = RoundedCornerShape(6.dp)
            ),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

/**
 * Generic filter button: an icon with an optional 8dp red dot at its top-end corner, followed by
 * the title, all inside Wrapper. The whole frame is clickable and calls onClick with no arguments.
 * enabled is fixed at true, so the button never appears disabled. isApplied only controls the dot
 * and does not change the text or colors.
 */
@Composable
private fun Filter(
    modifier: Modifier = Modifier,
    title: String,
    icon: Int,
    onClick: () -> Unit,
    isApplied: Boolean,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(
        8.dp
    ),
) {
    // clickable is added to the incoming modifier before Wrapper applies border and background, so
    // the touch target is the full framed button, not just the icon or the text.
    Wrapper(
        modifier = modifier.clickable(
            enabled = true,
            onClick = onClick
        ),
        horizontalArrangement = horizontalArrangement
    ) {
        // The title Text has no weight, so the Row measures it first. The icon Box, with
        // weight(1f, fill = false), then gets at most the remaining width and shrinks only when a
        // long title leaves too little room. The start, top and bottom padding give the button its
        // left and vertical inset; the title supplies the matching right inset.
        Box(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                    bottom = 12.dp
                )
                .weight(
                    1f,
                    false
                ),
            contentAlignment = Alignment.TopEnd
        ) {
            // The 2dp top and end padding makes the Box 2dp larger than the icon on those sides.
            // The dot, aligned to the Box's TopEnd corner, therefore overlaps the icon's
            // upper-right edge instead of covering its center. The contentDescription is the same
            // fixed text for every icon passed in.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = "icon filter calendar",
                modifier = Modifier
                    .padding(
                        top = 2.dp,
                        end = 2.dp,
                    ),
                tint = Colors.neutral80,
            )

            // Declared after the icon, so the dot is drawn on top of it. With isApplied false,
            // nothing is added and the Box keeps the icon's size.
            if (isApplied) {
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(Colors.red60)
                )
            }
        }
        // No start padding here because the Row's 8dp spacing already separates the title from the
        // icon. The 16dp end padding mirrors the icon's 16dp start padding.
        Text(
            text = title,
            modifier = Modifier.padding(
                top = 12.dp,
                end = 16.dp,
                bottom = 12.dp
            ),
            color = Colors.neutral80,
            style = BrirotecTypography.Body2.style
        )
    }
}

/**
 * The title is two dates formatted with the pattern dd/MM/yy, each passed through toDashIfEmpty
 * and joined by " - ". For example, a start on day 5 and an end on day 12 of the same month give
 * "05/..." and "12/..." with zero-padded two-digit month and year. The click hands back the exact
 * dates being displayed, so the caller receives the current range. isApplied is fixed to false, so
 * the date button never shows the red dot.
 */
@Composable
private fun FilterDate(
    dateStart: Date,
    dateEnd: Date,
    onClick: (Date, Date) -> Unit,
) {
    Filter(
        title = "${
            DateHelper.convertDateToString(
                dateStart,
                "dd/MM/yy"
            ).toDashIfEmpty
        } - ${
            DateHelper.convertDateToString(
                dateEnd,
                "dd/MM/yy"
            ).toDashIfEmpty
        }",
        icon = R.drawable.ic_calendar_2,
        onClick = { onClick.invoke(dateStart, dateEnd) },
        isApplied = false
    )
}

/**
 * Status filter button with a localized title. Its dot follows isApplied, which the screen
 * supplies as isFilterStatusApplied.
 */
@Composable
private fun FilterStatus(
    onClick: () -> Unit,
    isApplied: Boolean
) {
    Filter(
        title = stringResource(R.string.title_status),
        icon = R.drawable.ic_filter,
        onClick = onClick,
        isApplied = isApplied
    )
}

/**
 * Full-width variant: fillMaxWidth on the frame combined with CenterHorizontally spacing centers
 * the icon and title as a group instead of packing them at the start.
 */
@Composable
private fun FilterTaskReportName(
    onClick: () -> Unit,
    isApplied: Boolean
) {
    Filter(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(R.string.title_task_report_name),
        icon = R.drawable.ic_filter,
        onClick = onClick,
        isApplied = isApplied,
        horizontalArrangement = Arrangement.spacedBy(
            8.dp,
            alignment = Alignment.CenterHorizontally
        )
    )
}

/**
 * One summary row: the text "(id) title" on the left and a grey count badge on the right. For id
 * "21" and title "Survey Toko" the left text reads "(21) Survey Toko". weight(1f) gives the text
 * all width the badge leaves over, so a long title wraps instead of pushing the badge off the row.
 */
@Composable
internal fun TaskReportSummaryItem(
    modifier: Modifier = Modifier,
    title: String,
    id: String,
    sent: Int
) {
    Wrapper(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // title
        Text(
            text = "($id) $title",
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                    bottom = 12.dp
                )
                .weight(1f),
            color = Colors.neutral80,
            style = BrirotecTypography.Body2.style
        )

        // sent amount
        Box(
            modifier = Modifier
                .padding(end = 16.dp)
                .background(
                    color = Colors.neutral5,
                    shape = RoundedCornerShape(6.dp)
                )
        ) {
            // sent is formatted through the R.string.text_sent_number resource, so its wording and
            // number placement live in the string resources. The Box's 16dp end padding comes
            // before its background, so it stays outside the grey badge, while the text's 4dp
            // horizontal padding sits inside it.
            Text(
                text = stringResource(R.string.text_sent_number, sent),
                modifier = Modifier.padding(horizontal = 4.dp),
                color = Colors.neutral80,
                style = BrirotecTypography.Title5.style
            )
        }
    }
}

/**
 * One history row: a logo chosen by isBranch (ic_merchant_staffinc for true, ic_building for
 * false), a text column, a status badge and then a divider. The badge's text, text color and
 * background color all come from the TaskReportHistoryStatus value. Clicking anywhere in the row,
 * divider included, calls onClick with this row's id and formType.
 */
@Composable
internal fun TaskReportItem(
    modifier: Modifier = Modifier,
    id: String,
    updatedAt: Date?,
    title: String,
    status: TaskReportHistoryStatus,
    isBranch: Boolean,
    formType: DigitalFormType,
    onClick: (String, DigitalFormType) -> Unit
) {
    // The date is formatted with DatePattern.DATE_TIME_MONTH only when updatedAt is present;
    // otherwise date stays null.
    val date = updatedAt?.let {
        DateHelper.convertDateToString(
            it,
            targetPattern = DatePattern.DATE_TIME_MONTH
        )
    }
    // The clickable sits on the outer Column, so the entire row, including the 16dp gaps above the
    // content and above the divider, is one touch target.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                onClick(id, formType)
            }
    ) {
        // main content
        Row(
            modifier = Modifier.padding(
                top = 16.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // logo
            Image(
                painter = painterResource(
                    if (isBranch) R.drawable.ic_merchant_staffinc
                    else R.drawable.ic_building
                ),
                contentDescription = "image task report",
            )

            // title
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Header line joins the formatted date and the id with a bullet. For example, with
                // id "123" it reads "<date> • 123", in the lighter neutral40 color above the
                // title.
                Text(
                    text = "$date • $id",
                    color = Colors.neutral40,
                    style = BrirotecTypography.Body3.style
                )
                // The title uses the larger Title4 style in neutral80. Because its column is
                // weighted, the logo and status badge keep their natural widths and a long title
                // wraps.
                Text(
                    text = title,
                    color = Colors.neutral80,
                    style = BrirotecTypography.Title4.style
                )
            }

            // status
            Box(
                modifier = Modifier.background(
                    color = status.backgroundColor,
                    shape = RoundedCornerShape(6.dp)
                )
            ) {
                // The padding is horizontal only, so the badge's height follows the text line.
                // Three separate status fields are read here, and each TaskReportHistoryStatus
                // supplies its own text and colors.
                Text(
                    text = status.text,
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = status.textColor,
                    style = BrirotecTypography.Title5.style
                )
            }
        }

        // divider
        Divider(
            modifier = Modifier.padding(
                top = 16.dp
            )
        )
    }
}


/**
 * SpaceBetween puts the date button at the left edge and the status button at the right, each
 * keeping its content width. Top alignment keeps their top edges level when their heights differ,
 * for instance when a larger font scale wraps one title.
 */
@Composable
internal fun FilterDateAndStatusSection(
    modifier: Modifier = Modifier,
    dateStart: Date,
    dateEnd: Date,
    isFilterStatusApplied: Boolean,
    onClickFilterDate: (Date, Date) -> Unit,
    onClickFilterStatus: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // filter date
        FilterDate(
            dateStart = dateStart,
            dateEnd = dateEnd,
            onClick = onClickFilterDate
        )

        // filter status
        FilterStatus(
            onClick = onClickFilterStatus,
            isApplied = isFilterStatusApplied
        )
    }
}

/**
 * Task report summary section header
 */
@Composable
internal fun TaskReportSummarySection(
    modifier: Modifier = Modifier,
    totalTaskReport: Int,
    onCLickSeeAll: () -> Unit,
) {
    // The heading comes first, then a row with the total on the left and the see-all link on the
    // right, with 12dp between them.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // title summary
        Text(
            text = stringResource(R.string.title_task_report_summary),
            color = Colors.neutral80,
            style = BrirotecTypography.Title3.style
        )

        // totalTaskReport is formatted through R.string.title_total_task_report, so the count's
        // wording comes from the resources.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // total summary
            Text(
                text = stringResource(R.string.title_total_task_report, totalTaskReport),
                color = Colors.neutral40,
                style = BrirotecTypography.Subtitle4.style
            )

            // see all button
            Box(
                modifier = Modifier.clickable(onClick = onCLickSeeAll)
            ) {
                // The 12dp vertical padding is inside the clickable Box, so the touch area is
                // taller than the link text itself.
                Text(
                    text = stringResource(R.string.button_see_all_task_report),
                    modifier = Modifier.padding(vertical = 12.dp),
                    color = Colors.blue50,
                    style = BrirotecTypography.Subtitle5.style
                )
            }
        }
    }
}

/**
 * Each screen preview renders four ways: default, at 1.5x font scale, at 320x480 dp, and at both
 * combined. This one shows a populated page with isLoadingGeneral true, so both the linear bar and
 * the refresh indicator appear.
 */
@ExperimentalMaterialApi
@Preview(name = "Have Submission")
@Preview(name = "Have Submission (big font)", fontScale = 1.5f)
@Preview(name = "Have Submission (compat", widthDp = 320, heightDp = 480)
@Preview(
    name = "Have Submission (compat) (big font)",
    widthDp = 320, heightDp = 480, fontScale = 1.5f
)
@Composable
private fun HistoryTaskReportScreenPreview() {
    // Start and end are both the current time, so the date button shows the same date on both
    // sides of the dash.
    val startDate = Date()
    val endDate = Date()
    // Three summaries with sent counts 5, 3 and 2.
    val summaries = listOf(
        TaskReportSummaryItem(
            "21",
            "Survey Toko",
            5
        ),
        TaskReportSummaryItem(
            "2",
            "Laporan Stok",
            3
        ),
        TaskReportSummaryItem(
            "4",
            "Laporan Penjualan",
            2
        )
    )
    // Four reports cover the four status strings pending_approval, approve, need_revision and
    // reject. Only the second has isBranch true, so both logo variants appear.
    val taskReports = listOf(
        TaskReportItem(
            123,
            Date(),
            "Survey Toko",
            "pending_approval".toTaskReportHistoryStatus(),
            isBranch = false,
            123,
            DigitalFormType.Custom
        ),
        TaskReportItem(
            123,
            Date(),
            "Survey Toko",
            "approve".toTaskReportHistoryStatus(),
            isBranch = true,
            123,
            DigitalFormType.Custom
        ),
        TaskReportItem(
            123,
            Date(),
            "Survey Toko",
            "need_revision".toTaskReportHistoryStatus(),
            isBranch = false,
            123,
            DigitalFormType.Custom
        ),
        TaskReportItem(
            123,
            Date(),
            "Survey Toko",
            "reject".toTaskReportHistoryStatus(),
            isBranch = false,
            123,
            DigitalFormType.Custom
        )
    )
    // Every callback is one of the preview's own lambdas, so clicks in the preview do not reach
    // any page logic.
    HistoryTaskReportScreen(
        paginationState = PaginationState.Idle(true),
        isHaveSubmission = true,
        isLoadingGeneral = true,
        filterDateStart = startDate,
        filterDateEnd = endDate,
        isFilterStatusApplied = true,
        totalTaskReportSummary = 7,
        taskReportSummaries = summaries,
        taskReports = taskReports,
        onClickFilterDate = HistoryTaskReportScreenHistoryTaskReportScreenPreviewClosure,
        onClickFilterStatus = HistoryTaskReportScreenHistoryTaskReportScreenPreviewClosure2,
        onCLickSeeAllSummary = HistoryTaskReportScreenHistoryTaskReportScreenPreviewClosure3,
        onClickTaskReport = HistoryTaskReportScreenHistoryTaskReportScreenPreviewClosure4,
        onLoadNextPageTaskReport = HistoryTaskReportScreenHistoryTaskReportScreenPreviewClosure5,
        onRetryFetchTaskReport = HistoryTaskReportScreenHistoryTaskReportScreenPreviewClosure6,
        onRefreshPage = HistoryTaskReportScreenHistoryTaskReportScreenPreviewClosure7
    )
}

/**
 * Preview with isHaveSubmission false and both lists empty, still loading and with the status
 * filter marked applied.
 */
@ExperimentalMaterialApi
@Preview(name = "Empty All Task Report")
@Preview(name = "Empty All Task Report (big font)", fontScale = 1.5f)
@Preview(name = "Empty All Task Report (compat", widthDp = 320, heightDp = 480)
@Preview(
    name = "Empty All Task Report (compat) (big font)",
    widthDp = 320, heightDp = 480, fontScale = 1.5f
)
@Composable
private fun HistoryTaskReportScreenEmptyPreview() {
    // The same date on both ends gives a single-day range in the date button.
    val startDate = Date()
    val endDate = Date()
    // Both lists are empty, so the list content receives nothing to show for summaries or reports.
    val summaries = listOf<TaskReportSummaryItem>()
    val taskReports = listOf<TaskReportItem>()
    // totalTaskReportSummary stays 7 even though the summary list is empty; the screen passes the
    // number through without checking it against the list.
    HistoryTaskReportScreen(
        paginationState = PaginationState.Idle(true),
        isHaveSubmission = false,
        isLoadingGeneral = true,
        filterDateStart = startDate,
        filterDateEnd = endDate,
        isFilterStatusApplied = true,
        totalTaskReportSummary = 7,
        taskReportSummaries = summaries,
        taskReports = taskReports,
        onClickFilterDate = HistoryTaskReportScreenHistoryTaskReportScreenEmptyPreviewClosure,
        onClickFilterStatus = HistoryTaskReportScreenHistoryTaskReportScreenEmptyPreviewClosure2,
        onCLickSeeAllSummary = HistoryTaskReportScreenHistoryTaskReportScreenEmptyPreviewClosure3,
        onClickTaskReport = HistoryTaskReportScreenHistoryTaskReportScreenEmptyPreviewClosure4,
        onLoadNextPageTaskReport = HistoryTaskReportScreenHistoryTaskReportScreenEmptyPreviewClosure5,
        onRetryFetchTaskReport = HistoryTaskReportScreenHistoryTaskReportScreenEmptyPreviewClosure6,
        onRefreshPage = HistoryTaskReportScreenHistoryTaskReportScreenEmptyPreviewClosure7
    )
}

/**
 * Preview with isHaveSubmission true, three summaries whose sent counts are all 0, and no reports,
 * the case its name describes as a filtered result with nothing in it.
 */
@ExperimentalMaterialApi
@Preview(name = "Empty Filtered Task Report")
@Preview(name = "Empty Filtered Task Report (big font)", fontScale = 1.5f)
@Preview(name = "Empty Filtered Task Report (compat", widthDp = 320, heightDp = 480)
@Preview(
    name = "Empty Filtered Task Report (compat) (big font)",
    widthDp = 320, heightDp = 480, fontScale = 1.5f
)
@Composable
private fun HistoryTaskReportScreenEmptyTaskReportPreview() {
    // The same date on both ends gives a single-day range in the date button.
    val startDate = Date()
    val endDate = Date()
    // The same three summary titles as the populated preview, each with 0 sent.
    val summaries = listOf(
        TaskReportSummaryItem(
            "21",
            "Survey Toko",
            0
        ),
        TaskReportSummaryItem(
            "2",
            "Laporan Stok",
            0
        ),
        TaskReportSummaryItem(
            "4",
            "Laporan Penjualan",
            0
        )
    )
    // The report list is empty while summaries are present.
    val taskReports = listOf<TaskReportItem>()
    // The arguments match the populated preview except for the zero counts and the empty report
    // list, so the two previews can be compared side by side.
    HistoryTaskReportScreen(
        paginationState = PaginationState.Idle(true),
        isHaveSubmission = true,
        isLoadingGeneral = true,
        filterDateStart = startDate,
        filterDateEnd = endDate,
        isFilterStatusApplied = true,
        totalTaskReportSummary = 7,
        taskReportSummaries = summaries,
        taskReports = taskReports,
        onClickFilterDate = HistoryTaskReportScreenHistoryTaskReportScreenEmptyTaskReportPreviewClosure,
        onClickFilterStatus = HistoryTaskReportScreenHistoryTaskReportScreenEmptyTaskReportPreviewClosure2,
        onCLickSeeAllSummary = HistoryTaskReportScreenHistoryTaskReportScreenEmptyTaskReportPreviewClosure3,
        onClickTaskReport = HistoryTaskReportScreenHistoryTaskReportScreenEmptyTaskReportPreviewClosure4,
        onLoadNextPageTaskReport = HistoryTaskReportScreenHistoryTaskReportScreenEmptyTaskReportPreviewClosure5,
        onRetryFetchTaskReport = HistoryTaskReportScreenHistoryTaskReportScreenEmptyTaskReportPreviewClosure6,
        onRefreshPage = HistoryTaskReportScreenHistoryTaskReportScreenEmptyTaskReportPreviewClosure7
    )
}

/**
 * Centered empty placeholder: an 80dp image with 40dp above it, 24dp of spacing, then the message
 * with 40dp below it. The caller passes the message, so each empty case can use its own wording.
 */
@Composable
internal fun EmptyState(
    modifier: Modifier = Modifier,
    message: String
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // image
        Image(
            painter = painterResource(R.drawable.ic_home_no_job),
            contentDescription = "image empty state",
            modifier = Modifier
                .padding(top = 40.dp)
                .size(80.dp)
        )

        // empty message
        Text(
            text = message,
            modifier = Modifier.padding(bottom = 40.dp),
            color = Colors.neutral40,
            style = BrirotecTypography.Title3.style
        )
    }
}

/**
 * Date filter button alone, with today's date on both sides.
 */
@Preview(name = "Filter Date")
@Preview(name = "Filter Date (big font)", fontScale = 1.5f)
@Preview(name = "Filter Date (compat", widthDp = 320, heightDp = 480)
@Preview(
    name = "Filter Date (compat) (big font)",
    widthDp = 320, heightDp = 480, fontScale = 1.5f
)
@Composable
private fun FilterDatePreview() {
    FilterDate(
        dateStart = Date(),
        dateEnd = Date(),
        onClick = HistoryTaskReportScreenFilterDatePreviewClosure
    )
}

/**
 * Status filter button alone with isApplied true, so the red dot is visible.
 */
@Preview(name = "Filter Status")
@Preview(name = "Filter Status (big font)", fontScale = 1.5f)
@Preview(name = "Filter Status (compat", widthDp = 320, heightDp = 480)
@Preview(
    name = "Filter Status (compat) (big font)",
    widthDp = 320, heightDp = 480, fontScale = 1.5f
)
@Composable
private fun FilterStatusPreview() {
    FilterStatus(HistoryTaskReportScreenFilterStatusPreviewClosure, true)
}

/**
 * Full-width name filter with isApplied true, showing the centered icon and title with the dot.
 */
@Preview(name = "Filter Task Report By Id")
@Preview(name = "Filter Task Report By Id (big font)", fontScale = 1.5f)
@Preview(name = "Filter Task Report By Id (compat", widthDp = 320, heightDp = 480)
@Preview(
    name = "Filter Task Report By Id (compat) (big font)",
    widthDp = 320, heightDp = 480, fontScale = 1.5f
)
@Composable
private fun FilterTaskReportNamePreview() {
    FilterTaskReportName(HistoryTaskReportScreenFilterTaskReportNamePreviewClosure, true)
}

/**
 * Summary row with id "21", title "Survey Toko" and 5 sent, so the left text reads "(21) Survey
 * Toko".
 */
@Preview(name = "Task Report Summary Item")
@Preview(name = "Task Report Summary Item (big font)", fontScale = 1.5f)
@Preview(name = "Task Report Summary Item (compat", widthDp = 320, heightDp = 480)
@Preview(
    name = "Task Report Summary Item (compat) (big font)",
    widthDp = 320, heightDp = 480, fontScale = 1.5f
)
@Composable
private fun SummaryReportItemPreview() {
    TaskReportSummaryItem(
        modifier = Modifier.background(Colors.white),
        title = "Survey Toko",
        id = "21",
        sent = 5
    )
}

/**
 * Branch row in pending_approval, showing the ic_merchant_staffinc logo.
 */
@Preview(name = "Task Report Item Pending Approval Branch")
@Preview(name = "Task Report Item Pending Approval Branch (big font)", fontScale = 1.5f)
@Preview(name = "Task Report Item Pending Approval Branch (compat", widthDp = 320, heightDp = 480)
@Preview(
    name = "Task Report Item Pending Approval Branch (compat) (big font)",
    widthDp = 320, heightDp = 480, fontScale = 1.5f
)
@Composable
private fun TaskReportItemBranchPendingApprovalPreview() {
    TaskReportItem(
        modifier = Modifier.background(Colors.white),
        id = "123",
        updatedAt = Date(),
        title = "Survey Toko",
        status = "pending_approval".toTaskReportHistoryStatus(),
        isBranch = true,
        formType = DigitalFormType.Custom,
        onClick = HistoryTaskReportScreenTaskReportItemBranchPendingApprovalPreviewClosure,
    )
}

/**
 * Same pending_approval row with isBranch false, so only the logo differs, showing ic_building.
 */
@Preview(name = "Task Report Item Pending Approval Partner")
@Preview(name = "Task Report Item Pending Approval Partner (big font)", fontScale = 1.5f)
@Preview(name = "Task Report Item Pending Approval Partner (compat", widthDp = 320, heightDp = 480)
@Preview(
    name = "Task Report Item Pending Approval Partner (compat) (big font)",
    widthDp = 320, heightDp = 480, fontScale = 1.5f
)
@Composable
private fun TaskReportItemPartnerPendingApprovalPreview() {
    TaskReportItem(
        modifier = Modifier.background(Colors.white),
        id = "123",
        updatedAt = Date(),
        title = "Survey Toko",
        status = "pending_approval".toTaskReportHistoryStatus(),
        isBranch = false,
        formType = DigitalFormType.Custom,
        onClick = HistoryTaskReportScreenTaskReportItemPartnerPendingApprovalPreviewClosure,
    )
}

/**
 * Branch row with the approve status, showing that status's text and colors.
 */
@Preview(name = "Task Report Item Approve Branch")
@Preview(name = "Task Report Item Approve Branch (big font)", fontScale = 1.5f)
@Preview(name = "Task Report Item Approve Branch (compat", widthDp = 320, heightDp = 480)
@Preview(
    name = "Task Report Item Approve Branch (compat) (big font)",
    widthDp = 320, heightDp = 480, fontScale = 1.5f
)
@Composable
private fun TaskReportItemBranchApprovePreview() {
    TaskReportItem(
        modifier = Modifier.background(Colors.white),
        id = "123",
        updatedAt = Date(),
        title = "Survey Toko",
        status = "approve".toTaskReportHistoryStatus(),
        isBranch = true,
        formType = DigitalFormType.Custom,
        onClick = HistoryTaskReportScreenTaskReportItemBranchApprovePreviewClosure,
    )
}

/**
 * Branch row with the reject status, showing that status's text and colors.
 */
@Preview(name = "Task Report Item Reject Branch")
@Preview(name = "Task Report Item Reject Branch (big font)", fontScale = 1.5f)
@Preview(name = "Task Report Item Reject Branch (compat", widthDp = 320, heightDp = 480)
@Preview(
    name = "Task Report Item Reject Branch (compat) (big font)",
    widthDp = 320, heightDp = 480, fontScale = 1.5f
)
@Composable
private fun TaskReportItemBranchRejectPreview() {
    TaskReportItem(
        modifier = Modifier.background(Colors.white),
        id = "123",
        updatedAt = Date(),
        title = "Survey Toko",
        status = "reject".toTaskReportHistoryStatus(),
        isBranch = true,
        formType = DigitalFormType.Custom,
        onClick = HistoryTaskReportScreenTaskReportItemBranchRejectPreviewClosure,
    )
}

/**
 * Branch row with the need_revision status, showing that status's text and colors.
 */
@Preview(name = "Task Report Item Need Revision Branch")
@Preview(name = "Task Report Item Need Revision Branch (big font)", fontScale = 1.5f)
@Preview(name = "Task Report Item Need Revision Branch (compat", widthDp = 320, heightDp = 480)
@Preview(
    name = "Task Report Item Need Revision Branch (compat) (big font)",
    widthDp = 320, heightDp = 480, fontScale = 1.5f
)
@Composable
private fun TaskReportItemBranchNeedRevisionPreview() {
    TaskReportItem(
        modifier = Modifier.background(Colors.white),
        id = "123",
        updatedAt = Date(),
        title = "Survey Toko",
        status = "need_revision".toTaskReportHistoryStatus(),
        isBranch = true,
        formType = DigitalFormType.Custom,
        onClick = HistoryTaskReportScreenTaskReportItemBranchNeedRevisionPreviewClosure,
    )
}

/**
 * Date and status section with the same 16dp and 24dp padding the screen's list uses, and with the
 * status dot applied.
 */
@Preview(name = "Date Status Filter Section")
@Preview(name = "Date Status Filter Section (big font)", fontScale = 1.5f)
@Preview(name = "Date Status Filter Section (compat", widthDp = 320, heightDp = 480)
@Preview(
    name = "Date Status Filter Section (compat) (big font)",
    widthDp = 320, heightDp = 480, fontScale = 1.5f
)
@Composable
private fun DateAndStatusFilterSectionPreview() {
    FilterDateAndStatusSection(
        modifier = Modifier
            .background(Colors.white)
            .padding(
                horizontal = 16.dp,
                vertical = 24.dp
            ),
        dateStart = Date(),
        dateEnd = Date(),
        isFilterStatusApplied = true,
        onClickFilterDate = HistoryTaskReportScreenDateAndStatusFilterSectionPreviewClosure,
        onClickFilterStatus = HistoryTaskReportScreenDateAndStatusFilterSectionPreviewClosure2,
    )
}

/**
 * Summary header with a total of 7, padded like the screen's list.
 */
@Preview(name = "Summary Section")
@Preview(name = "Summary Section (big font)", fontScale = 1.5f)
@Preview(name = "Summary Section (compat", widthDp = 320, heightDp = 480)
@Preview(
    name = "Summary Section (compat) (big font)",
    widthDp = 320, heightDp = 480, fontScale = 1.5f
)
@Composable
private fun TaskReportSummarySectionPreview() {
    TaskReportSummarySection(
        modifier = Modifier
            .background(Colors.white)
            .padding(
                horizontal = 16.dp,
                vertical = 24.dp
            ),
        totalTaskReport = 7,
        onCLickSeeAll = HistoryTaskReportScreenTaskReportSummarySectionPreviewClosure,
    )
}

/**
 * Empty placeholder on white with a sample message.
 */
@Preview(name = "Empty State")
@Preview(name = "Empty State (big font)", fontScale = 1.5f)
@Preview(name = "Empty State (compat", widthDp = 320, heightDp = 480)
@Preview(
    name = "Empty State (compat) (big font)",
    widthDp = 320, heightDp = 480, fontScale = 1.5f
)
@Composable
private fun EmptyStatePreview() {
    EmptyState(
        modifier = Modifier.background(Colors.white),
        message = "Belum ada laporan"
    )
}
