/*
 * Builds a Jetpack Compose screen for one partner's task reports, plus the header, empty and
 * loading pieces and previews with sample data. PartnerTaskListScreen holds no state: it takes
 * every value and callback from its caller and hands them to three builder functions, which fill
 * the top bar, bottom bar and content slots of a Material Scaffold. PartnerTaskListHeader lays out
 * the partner's photo, address lines, visit info, a distance pill, location and phone buttons and
 * a visit-duration pill, and reports taps only through its two callbacks. EmptyState and
 * LoadingState are placeholders that show a message with an image, or a centered spinner. Each
 * preview renders one of these with fixed sample values so the layouts can be checked in the IDE.
 */
package com.brirotec.app.presentation.page.partner.tasklist

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import com.brirotec.app.R
import com.brirotec.app.domain.model.DigitalFormType
import com.brirotec.app.domain.model.TaskReport
import com.brirotec.app.presentation.component.atom.BrirotecButton
import com.brirotec.app.presentation.component.atom.ProgressBarStyle
import com.brirotec.app.presentation.component.atom.StaffincProgressBar
import com.brirotec.app.presentation.component.molecule.SimpleTopAppBar
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.component.theme.Dimens
import com.brirotec.app.presentation.component.theme.BrirotecTypography
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceRequestType
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel.Companion.toDistance
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel.Companion.toDistanceBackgroundColor
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel.Companion.toDistanceTextColor
import com.brirotec.app.presentation.page.task_report.list.DailyTaskItemScreen
import com.brirotec.app.presentation.widget.fileServiceLoader

/**
 * Renders a partner's task list screen from caller-supplied state and only routes values:
 * onBackPressed goes to the top-bar builder, partnerAttendanceRequestType and onClickCheckOut go
 * to the bottom-bar builder, and everything else goes to the content builder. The content builder
 * takes its arguments by position and in a different order from this signature, starting with
 * isLoadingGeneral and onLoadTaskReport. Any change to either parameter list must keep the two
 * orders matched. partnerAttendanceRequestType defaults to Undefined. Because of the
 * ExperimentalMaterialApi opt-in marker, every caller, the previews included, must opt in as well.
 */
@ExperimentalMaterialApi
@Composable
fun PartnerTaskListScreen(
    taskReports: List<TaskReport>,
    isLoadingGeneral: Boolean,
    isLoadingTaskReport: Boolean,
    partner: PartnerItemUiModel?,
    visitedDuration: String,
    onBackPressed: () -> Unit,
    onClickCheckOut: () -> Unit,
    onClickTask: (TaskReport) -> Unit,
    onClickLocation: (latitude: Double, longitude: Double) -> Unit,
    onClickPhone: (phone: String, phoneWa: String?) -> Unit,
    onLoadTaskReport: (isRefreshing: Boolean) -> Unit,
    totalTaskReport: Int,
    partnerAttendanceRequestType: PartnerAttendanceRequestType = PartnerAttendanceRequestType.Undefined,
) {
    MaterialTheme {
        // Each slot gets the value that its builder returns during this composition, so the
        // builders run again with current arguments whenever this function recomposes.
        Scaffold(
            topBar = PartnerTaskListScreenPartnerTaskListScreenClosure1x1(onBackPressed),
            bottomBar = PartnerTaskListScreenPartnerTaskListScreenClosure1x2(
                partnerAttendanceRequestType,
                onClickCheckOut
            ),
            content = PartnerTaskListScreenPartnerTaskListScreenClosure1x3(
                isLoadingGeneral,
                onLoadTaskReport,
                isLoadingTaskReport,
                partner,
                taskReports,
                visitedDuration,
                onClickLocation,
                onClickPhone,
                totalTaskReport,
                onClickTask,
            )
        )
    }
}

/**
 * Draws a two-part partner card with no internal state. The top row has the photo and text column
 * on the left and the distance pill on the right. Below a 1dp divider, the bottom row has the
 * location and phone buttons on the left and the visit-duration pill on the right. toDistance
 * formats partnerDistance for the pill, and toDistanceBackgroundColor and toDistanceTextColor pick
 * its colors from partnerDistance and partnerRadius. The header only passes partnerLatitude,
 * partnerLongitude and the phone numbers to the click callbacks and never displays them.
 */
@Composable
fun PartnerTaskListHeader(
    modifier: Modifier = Modifier,
    partnerImageUrl: String,
    partnerLocationAddress: String,
	partnerName: String,
	partnerAddress: String,
	partnerVisited: String,
	partnerDistance: Double,
	partnerVisitDuration: String,
	partnerLatitude: Double,
	partnerLongitude: Double,
    partnerPhoneNumber: String,
    partnerWhatsappNumber: String? = null,
    partnerRadius: Double,
    onClickLocation: (latitude: Double, longitude: Double) -> Unit,
    onClickPhone: (phone: String, phoneWa: String?) -> Unit,
) {
	Column(modifier = modifier) {
		// SpaceBetween pins the distance pill to the right edge, however wide the text column on
		// the left becomes.
		Row(
			modifier = Modifier.fillMaxWidth(),
			horizontalArrangement = Arrangement.SpaceBetween,
			verticalAlignment = Alignment.Top
		) {
			Row(
				modifier = Modifier.padding(16.dp),
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.Top
			) {
				// The image model comes from fileServiceLoader(partnerImageUrl). While the image
				// loads, the neutral5 background fills the 40dp box, and if loading fails the
				// placeholder drawable is painted instead. clip comes first in the chain, so the
				// background and the image are both drawn inside the rounded corners.
				AsyncImage(
					model = fileServiceLoader(partnerImageUrl),
					contentDescription = "partner image",
					modifier = Modifier
						.clip(RoundedCornerShape(8.dp))
						.size(40.dp)
						.background(Colors.neutral5),
					error = rememberAsyncImagePainter(R.drawable.ic_staffinc_placeholder)
				)
				Column(
					modifier = Modifier
						.padding(start = 8.dp)
				) {
                    Text(
                        text = partnerLocationAddress,
                        color = Colors.neutral40,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(500)
                    )
                    Text(
						text = partnerName,
						color = Colors.neutral80,
						fontSize = 14.sp,
						fontWeight = FontWeight(700),
						modifier = Modifier.padding(top = 4.dp)
					)
					Text(
						text = partnerAddress,
						color = Colors.neutral80,
						fontSize = 12.sp,
						fontWeight = FontWeight(400),
						modifier = Modifier.padding(top = 8.dp)
					)
					// Puts the translated "visited" label and the partnerVisited value side by
					// side, 4dp apart, in the same 10sp bold style but in different colors.
					Row(
						modifier = Modifier.padding(top = 8.dp),
						horizontalArrangement = Arrangement.Start,
						verticalAlignment = Alignment.Top
					) {
						Text(
							text = stringResource(R.string.text_visited),
							color = Colors.neutral40,
							fontSize = 10.sp,
							fontWeight = FontWeight(700),
						)
						Text(
							text = partnerVisited,
							color = Colors.neutral80,
							fontSize = 10.sp,
							fontWeight = FontWeight(700),
							modifier = Modifier.padding(start = 4.dp)
						)
					}
				}
			}
			Box(
				modifier = Modifier.padding(16.dp)
			) {
				// The clip and colored background sit on an inner Box, so the pill shrinks to the
				// text plus its 8dp by 2dp padding, while the outer Box supplies the 16dp margin.
				Box(
					modifier = Modifier
						.clip(RoundedCornerShape(20.dp))
						.background(partnerDistance.toDistanceBackgroundColor(partnerRadius))
				) {
					Text(
						text = partnerDistance.toDistance(),
						modifier = Modifier.padding(
							horizontal = 8.dp,
							vertical = 2.dp
						),
						color = partnerDistance.toDistanceTextColor(partnerRadius),
						fontSize = 11.sp,
						fontWeight = FontWeight(500),
					)
				}
			}
		}
		// Draws a full-width 1dp line in neutral5 that separates the info block from the action
		// row.
		Spacer(
			modifier = Modifier
				.fillMaxWidth()
				.height(1.dp)
				.background(Colors.neutral5)
		)
		Row(
			modifier = Modifier
				.padding(16.dp)
				.fillMaxWidth(),
			horizontalArrangement = Arrangement.SpaceBetween,
			verticalAlignment = Alignment.CenterVertically
		) {
			Row(
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.Top
			) {

				// clickable is applied after border, so the whole bordered "location" chip reacts
				// to taps. Each tap sends the current partnerLatitude and partnerLongitude values
				// to onClickLocation.
				Row (
					modifier = Modifier
						.border(
							width = 1.dp,
							color = Colors.neutral10,
							shape = RoundedCornerShape(6.dp)
						)
						.clickable { onClickLocation(partnerLatitude, partnerLongitude) },
					horizontalArrangement = Arrangement.Start,
					verticalAlignment = Alignment.CenterVertically
				) {
					Text(
						text = stringResource(R.string.text_location),
						modifier = Modifier.padding(
							start = 12.dp,
							top = 8.dp,
							bottom = 8.dp
						),
						color = Colors.neutral80,
						fontSize = 12.sp,
						fontWeight = FontWeight(500),
					)
					// Icon tints the arrow with the current content color instead of the
					// drawable's own colors.
					Icon(
						painter = painterResource(R.drawable.ic_arrow_upper_right),
						contentDescription = null,
						modifier = Modifier
							.padding(
								start = 4.dp,
								end = 12.dp
							)
					)
				}
				// padding(start = 8.dp) comes before border and clickable, so the 8dp gap from the
				// location chip stays outside both the border and the tap area. The tap sends the
				// phone number together with partnerWhatsappNumber, which may be null because that
				// parameter defaults to null.
				Box(
					modifier = Modifier
						.padding(start = 8.dp)
						.border(
							width = 1.dp,
							color = Colors.neutral10,
							shape = RoundedCornerShape(6.dp)
						)
						.clickable { onClickPhone(partnerPhoneNumber, partnerWhatsappNumber) }
				) {
					Icon(
						painter = painterResource(R.drawable.ic_phone),
						contentDescription = null,
						modifier = Modifier
							.padding(
								horizontal = 12.dp,
								vertical = 8.dp
							)
					)
				}
			}
			// The duration pill clips its blue5 background to 20dp corners and fills the
			// visit-duration string template with partnerVisitDuration, for example "00:14:21" in
			// the previews.
			Row(
				modifier = Modifier
					.clip(RoundedCornerShape(20.dp))
					.background(Colors.blue5),
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.CenterVertically,
			) {
				// Uses Image rather than Icon, so the timer drawable keeps its own colors and is
				// not tinted.
				Image(
					painter = painterResource(R.drawable.ic_timer),
					contentDescription = null,
					modifier = Modifier
						.padding(
							start = 8.dp
						)
				)
				Text(
					text = stringResource(R.string.template_visit_duration, partnerVisitDuration),
					modifier = Modifier.padding(
						start = 4.dp,
						end = 8.dp,
						top = 4.dp,
						bottom = 4.dp
					),
					color = Colors.blue70,
					fontSize = 11.sp,
					fontWeight = FontWeight(500),
				)
			}
		}
	}
}

/**
 * Shows an 80dp image above the empty-report text, centered, with 24dp between them. Being
 * internal, it can be used only within this module.
 */
@Composable
internal fun EmptyState(
	modifier: Modifier = Modifier
) {
	Column(
		modifier = modifier
			.padding(16.dp),
		verticalArrangement = Arrangement.spacedBy(24.dp),
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		Image(
			painter = painterResource(R.drawable.ic_session_timeout),
			contentDescription = "Empty State Image",
			modifier = Modifier.size(80.dp)
		)
		Text(
			text = stringResource(R.string.text_empty_report),
			color = Colors.neutral40,
			style = BrirotecTypography.Title2.style
		)
	}
}

/**
 * Centers a circular StaffincProgressBar. The caller's modifier comes before the 16dp padding, so
 * any background the caller sets also covers the padded area.
 */
@Composable
fun LoadingState(
	modifier: Modifier = Modifier
) {
	Box(
		modifier = modifier.padding(16.dp),
		contentAlignment = Alignment.Center
	) {
		StaffincProgressBar(
			style = ProgressBarStyle.Circular
		)
	}
}

// Previews
@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFF
)
/**
 * Sample header with partnerDistance and partnerRadius both set to 100.00 and a null WhatsApp
 * number.
 */
@Composable
private fun PartnerTaskListHeaderPreview() {
	PartnerTaskListHeader(
		modifier = Modifier
			.background(Color.White),
		partnerImageUrl = "",
		partnerLocationAddress = "DKI Jakarta, Jakarta Selatan, Mampang",
		partnerName = "Toko Contoh",
		partnerAddress = "Jl Contoh no 1",
		partnerVisited = "6 Mar 2023 oleh Petugas",
		partnerDistance = 100.00,
		partnerVisitDuration = "00:14:21",
		partnerLatitude = -6.879319,
		partnerLongitude = 107.575137,
        partnerPhoneNumber = "080000000000",
        partnerWhatsappNumber = null,
		partnerRadius = 100.00,
        onClickLocation = PartnerTaskListScreenPartnerTaskListHeaderPreviewClosure,
        onClickPhone = PartnerTaskListScreenPartnerTaskListHeaderPreviewClosure2,
	)
}

@Preview(
	showBackground = true,
	backgroundColor = 0xFFFFFFF
)
/**
 * Same sample values as PartnerTaskListHeaderPreview except partnerRadius, which is 10.00 against
 * a distance of 100.00, so the pill colors come from the distance-over-radius case of the color
 * helpers.
 */
@Composable
private fun PartnerTaskListHeaderDistanceRedPreview() {
	PartnerTaskListHeader(
		modifier = Modifier
			.background(Color.White),
		partnerImageUrl = "",
		partnerLocationAddress = "DKI Jakarta, Jakarta Selatan, Mampang",
		partnerName = "Toko Contoh",
		partnerAddress = "Jl Contoh no 1",
		partnerVisited = "6 Mar 2023 oleh Petugas",
		partnerDistance = 100.00,
		partnerVisitDuration = "00:14:21",
		partnerLatitude = -6.879319,
		partnerLongitude = 107.575137,
		partnerPhoneNumber = "080000000000",
		partnerWhatsappNumber = null,
		partnerRadius = 10.00,
		onClickLocation = PartnerTaskListScreenPartnerTaskListHeaderDistanceRedPreviewClosure,
		onClickPhone = PartnerTaskListScreenPartnerTaskListHeaderDistanceRedPreviewClosure2,
	)
}

@Preview(
	showBackground = true,
	backgroundColor = 0xFFFFFFF
)
/**
 * Passes the same values as PartnerTaskListHeaderDistanceRedPreview (distance 100.00, radius
 * 10.00). Only the callback values differ.
 */
@Composable
private fun PartnerTaskListHeaderDistanceUnavailablePreview() {
	PartnerTaskListHeader(
		modifier = Modifier
			.background(Color.White),
		partnerImageUrl = "",
		partnerLocationAddress = "DKI Jakarta, Jakarta Selatan, Mampang",
		partnerName = "Toko Contoh",
		partnerAddress = "Jl Contoh no 1",
		partnerVisited = "6 Mar 2023 oleh Petugas",
		partnerDistance = 100.00,
		partnerVisitDuration = "00:14:21",
		partnerLatitude = -6.879319,
		partnerLongitude = 107.575137,
		partnerPhoneNumber = "080000000000",
		partnerWhatsappNumber = null,
		partnerRadius = 10.00,
		onClickLocation = PartnerTaskListScreenPartnerTaskListHeaderDistanceUnavailablePreviewClosure,
		onClickPhone = PartnerTaskListScreenPartnerTaskListHeaderDistanceUnavailablePreviewClosure2,
	)
}

@Preview(
	showBackground = true,
	backgroundColor = 0xFFFFFFF
)
/**
 * Renders a standalone BrirotecButton sized like the check-out button, with
 * Dimens.Size.BUTTON_HEIGHT and 16dp padding. It does not use the Scaffold's bottom-bar builder.
 */
@Composable
private fun BottomBarPreview() {
	Box(
		modifier = Modifier.background(Color.White),
		contentAlignment = Alignment.TopStart
	) {
		BrirotecButton(
			modifier = Modifier
				.padding(16.dp)
				.fillMaxWidth()
				.height(Dimens.Size.BUTTON_HEIGHT),
			text = "Check Out",
			enabled = true,
			onClick = PartnerTaskListScreenBottomBarPreviewClosure1x1
		)
	}
}

@Preview(
	showBackground = true,
	backgroundColor = 0xFFFFFFF
)
@Composable
private fun TopAppBarPreview() {
	// Previews the top bar on its own with a fixed title, outside the Scaffold.
	SimpleTopAppBar(
		onBackPressed = PartnerTaskListScreenTopAppBarPreviewClosure,
		title = "Daftar Tugas",
		modifier = Modifier.fillMaxWidth()
	)
}

@Preview(
	showBackground = true,
	backgroundColor = 0xFFFFFFF
)
@Composable
private fun EmptyStatePreview() {
	// fillMaxWidth lets the column's horizontal centering be seen across the full preview width.
	EmptyState(
		modifier = Modifier
			.fillMaxWidth()
			.background(Color.White),
	)
}

@Preview(
	showBackground = true,
	backgroundColor = 0xFFFFFFF
)
@Composable
private fun LoadingStatePreview() {
	LoadingState(
		modifier = Modifier
			.fillMaxWidth()
			.background(Color.White),
	)
}

@ExperimentalMaterialApi
@Preview(
	showBackground = true,
	backgroundColor = 0xFFFFFFF,
	fontScale = 1.3f
)
@Composable
private fun PartnerTaskListScreenPreview() {
	// Full-screen sample with three reports: two with submissionLimitPerDay 1 and one with 0, all
	// with id 0. totalTaskReport is 0 and partner is a default PartnerItemUiModel. fontScale 1.3f
	// checks that the layout handles enlarged text.
	PartnerTaskListScreen(
		taskReports = listOf(
			TaskReport(
				id = 0,
				title = "Daily Task Item Screen",
				numberOfSubmissions = 0,
				submissionLimitPerDay = 1,
				digitalFormId = 0,
				digitalFormType = DigitalFormType.Sales,
			),
			TaskReport(
				id = 0,
				title = "Daily Task Item Screen",
				numberOfSubmissions = 0,
				submissionLimitPerDay = 1,
				digitalFormId = 0,
				digitalFormType = DigitalFormType.Sales,
			),
			TaskReport(
				id = 0,
				title = "Daily Task Item Screen",
				numberOfSubmissions = 0,
				submissionLimitPerDay = 0,
				digitalFormId = 0,
				digitalFormType = DigitalFormType.Sales,
			)
		),
		isLoadingGeneral = false,
		isLoadingTaskReport = false,
		partner = PartnerItemUiModel(),
		visitedDuration = "00:00:00",
        onBackPressed = PartnerTaskListScreenPartnerTaskListScreenPreviewClosure,
        onClickCheckOut = PartnerTaskListScreenPartnerTaskListScreenPreviewClosure2,
        onClickTask = PartnerTaskListScreenPartnerTaskListScreenPreviewClosure3,
        onClickLocation = PartnerTaskListScreenPartnerTaskListScreenPreviewClosure4,
        onClickPhone = PartnerTaskListScreenPartnerTaskListScreenPreviewClosure5,
        onLoadTaskReport = PartnerTaskListScreenPartnerTaskListScreenPreviewClosure6,
        totalTaskReport = 0,
    )
}

@ExperimentalMaterialApi
@Preview(
	showBackground = true,
	backgroundColor = 0xFFFFFFF,
	fontScale = 1.3f
)
@Composable
private fun PartnerTaskListScreenEmptyPreview() {
	// Same setup as PartnerTaskListScreenPreview but with an empty report list and both loading
	// flags false.
	PartnerTaskListScreen(
		taskReports = emptyList(),
		isLoadingGeneral = false,
		isLoadingTaskReport = false,
		partner = PartnerItemUiModel(),
		visitedDuration = "00:00:00",
        onBackPressed = PartnerTaskListScreenPartnerTaskListScreenEmptyPreviewClosure,
        onClickCheckOut = PartnerTaskListScreenPartnerTaskListScreenEmptyPreviewClosure2,
        onClickTask = PartnerTaskListScreenPartnerTaskListScreenEmptyPreviewClosure3,
        onClickLocation = PartnerTaskListScreenPartnerTaskListScreenEmptyPreviewClosure4,
        onClickPhone = PartnerTaskListScreenPartnerTaskListScreenEmptyPreviewClosure5,
        onLoadTaskReport = PartnerTaskListScreenPartnerTaskListScreenEmptyPreviewClosure6,
        totalTaskReport = 0,
	)
}

@ExperimentalMaterialApi
@Preview(
	showBackground = true,
	backgroundColor = 0xFFFFFFF,
	fontScale = 1.3f
)
@Composable
private fun PartnerTaskListScreenLoadingPreview() {
	// Empty report list with isLoadingGeneral and isLoadingTaskReport both true, so the screen is
	// previewed in its loading state.
	PartnerTaskListScreen(
		taskReports = emptyList(),
		isLoadingGeneral = true,
		isLoadingTaskReport = true,
		partner = PartnerItemUiModel(),
		visitedDuration = "00:00:00",
        onBackPressed = PartnerTaskListScreenPartnerTaskListScreenLoadingPreviewClosure,
        onClickCheckOut = PartnerTaskListScreenPartnerTaskListScreenLoadingPreviewClosure2,
        onClickTask = PartnerTaskListScreenPartnerTaskListScreenLoadingPreviewClosure3,
        onClickLocation = PartnerTaskListScreenPartnerTaskListScreenLoadingPreviewClosure4,
        onClickPhone = PartnerTaskListScreenPartnerTaskListScreenLoadingPreviewClosure5,
        onLoadTaskReport = PartnerTaskListScreenPartnerTaskListScreenLoadingPreviewClosure6,
        totalTaskReport = 0,
	)
}

@Preview(
	showBackground = true,
	backgroundColor = 0xFFFFFFF
)
@Composable
private fun DailyTaskItemScreenUnlimitedPreview() {
	// DailyTaskItemScreen takes count and limit separately from the TaskReport. Here both are 0,
	// matching the item's numberOfSubmissions and submissionLimitPerDay.
	DailyTaskItemScreen(
		item = TaskReport(
			id = 0,
			title = "Daily Task Item Screen",
			numberOfSubmissions = 0,
			submissionLimitPerDay = 0,
			digitalFormId = 0,
			digitalFormType = DigitalFormType.Sales
		),
		count = 0,
		limit = 0,
		itemAction = PartnerTaskListScreenDailyTaskItemScreenUnlimitedPreviewClosure
	)
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFF
)
@Composable
private fun DailyTaskItemScreenPreview() {
    // count 0 against limit 1, with the item's own fields set to the same values.
    DailyTaskItemScreen(
        item = TaskReport(
            id = 0,
            title = "Daily Task Item Screen",
            numberOfSubmissions = 0,
            submissionLimitPerDay = 1,
            digitalFormId = 0,
            digitalFormType = DigitalFormType.Sales
        ),
        count = 0,
        limit = 1,
        itemAction = PartnerTaskListScreenDailyTaskItemScreenPreviewClosure
    )
}

@Preview(
	showBackground = true,
	backgroundColor = 0xFFFFFFF
)
@Composable
private fun DailyTaskItemScreenCompletedPreview() {
	// count 1 equals limit 1, while the item's numberOfSubmissions is still 0. The item's state in
	// this preview therefore comes from the count and limit arguments, not from the TaskReport
	// fields.
	DailyTaskItemScreen(
		item = TaskReport(
			id = 0,
			title = "Daily Task Item Screen",
			numberOfSubmissions = 0,
			submissionLimitPerDay = 1,
			digitalFormId = 0,
			digitalFormType = DigitalFormType.Sales
		),
		count = 1,
		limit = 1,
		itemAction = PartnerTaskListScreenDailyTaskItemScreenCompletedPreviewClosure
	)
}
