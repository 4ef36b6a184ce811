/*
 * Draws a dashboard attendance tile that shows a counter next to or above a title, with its
 * colours, border and corner radius taken from a DrawableConstruct. The public composable only
 * picks one of two private layouts by orientation and passes every argument through unchanged.
 * Both layouts chain the same outer padding, border, clip and background, so the padding sits
 * outside the border as a margin. The horizontal layout also sets a minimum height and may break
 * the title across lines depending on device orientation.
 */
package com.brirotec.app.presentation.component.molecule

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import com.brirotec.app.presentation.component.theme.Dimens
import com.brirotec.app.presentation.component.theme.BrirotecTypography

@Composable
fun BrirotecDashboardAttendance(
    modifier: Modifier,
    counter: String,
    title: String,
    orientation: BrirotecDashboardAttendanceOrientation,
    construct: DrawableConstruct
) {
    // Only VERTICAL selects the column layout; any other orientation value falls through to the
    // row layout.
    if (orientation == BrirotecDashboardAttendanceOrientation.VERTICAL) {
        VerticalDashboardAttendance(
            modifier = modifier,
            counter = counter,
            title = title,
            construct = construct
        )
    } else {
        HorizontalDashboardAttendance(
            modifier = modifier,
            counter = counter,
            title = title,
            construct = construct
        )
    }
}

@Composable
private fun HorizontalDashboardAttendance(
    modifier: Modifier,
    counter: String,
    title: String,
    construct: DrawableConstruct
) {
    // Order matters: the border is drawn before the clip, and the background after it, so the fill
    // is clipped to rounded corners. Filling before the clip would paint square corners past the
    // border.
    Row(
        modifier = modifier
            .padding(
                start = Dimens.Spacing.EXTRA_SMALL_4,
                top = Dimens.Spacing.EXTRA_SMALL,
                end = Dimens.Spacing.EXTRA_SMALL_4
            )
            .border(
                construct.strokeWidth,
                colorResource(construct.strokeColorId),
                RoundedCornerShape(construct.backgroundRadius)
            )
            .clip(RoundedCornerShape(Dimens.Radius.EXTRA_SMALL))
            .background(colorResource(construct.backgroundColorId))
            .defaultMinSize(minHeight = Dimens.Size.WAITING_DASHBOARD_ATTENDANCE_HEIGHT)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Outside landscape, each word of the title goes on its own line
        val attendanceTitle = if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE)
            // The title is read from LocalConfiguration, so rotating the device recomposes it. In
            // portrait "Tidak Hadir" becomes "Tidak\nHadir" and in landscape it stays one line.
            // Every space is replaced, so two spaces in a row give an empty line.
            title
        else
            title.replace(" ", "\n")

        // The counter gets padding on all sides, which also separates it from the title. For that
        // reason the title below has no start padding.
        Text(
            modifier = Modifier.padding(Dimens.Spacing.EXTRA_SMALL),
            text = counter,
            style = BrirotecTypography.Title1.style.copy(
                color = colorResource(construct.counterTextColorId)
            )
        )
        // This Spacer only sets a height, so inside a Row it adds no horizontal gap between the
        // two texts.
        Spacer(modifier = Modifier.height(Dimens.Spacing.EXTRA_SMALL_6))
        Text(
            modifier = Modifier.padding(
                top = Dimens.Spacing.EXTRA_SMALL,
                end = Dimens.Spacing.EXTRA_SMALL,
                bottom = Dimens.Spacing.EXTRA_SMALL
            ),
            text = attendanceTitle,
            style = BrirotecTypography.Title5.style.copy(
                fontFamily = FontFamily.SansSerif
            )
        )
        Spacer(modifier = Modifier.height(Dimens.Spacing.EXTRA_SMALL_6))
    }
}

@Composable
private fun VerticalDashboardAttendance(
    modifier: Modifier,
    counter: String,
    title: String,
    construct: DrawableConstruct
) {
    // Unlike the row layout, this column has no minimum height and keeps the title's spaces. Long
    // titles wrap only when they run out of width.
    Column(
        modifier = modifier
            .padding(
                start = Dimens.Spacing.EXTRA_SMALL_4,
                top = Dimens.Spacing.EXTRA_SMALL,
                end = Dimens.Spacing.EXTRA_SMALL_4
            )
            .border(
                construct.strokeWidth,
                colorResource(construct.strokeColorId),
                RoundedCornerShape(construct.backgroundRadius)
            )
            .clip(RoundedCornerShape(construct.backgroundRadius))
            .background(colorResource(construct.backgroundColorId))
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Vertical padding is applied only at the top here, and the Spacers below provide the gaps
        // under the counter and under the title.
        Text(
            modifier = Modifier.padding(
                start = Dimens.Spacing.EXTRA_SMALL_4,
                top = Dimens.Spacing.EXTRA_SMALL,
                end = Dimens.Spacing.EXTRA_SMALL_4
            ),
            text = counter,
            style = BrirotecTypography.Title1.style.copy(
                color = colorResource(construct.counterTextColorId)
            )
        )
        Spacer(modifier = Modifier.height(Dimens.Spacing.EXTRA_SMALL_6))
        Text(
            modifier = Modifier.padding(
                horizontal = Dimens.Spacing.EXTRA_SMALL_4
            ),
            text = title,
            style = BrirotecTypography.Title5.style.copy(
                fontFamily = FontFamily.SansSerif
            )
        )
        Spacer(modifier = Modifier.height(Dimens.Spacing.EXTRA_SMALL_6))
    }
}


/**
 * The preview shows only the vertical layout with the GREEN construct and a zero counter.
 */
@Preview(showBackground = true)
@Composable
fun BrirotecDashboardAttendancePreview() {
    BrirotecDashboardAttendance(
        modifier = Modifier,
        title = "Hadir",
        counter = "0",
        orientation = BrirotecDashboardAttendanceOrientation.VERTICAL,
        construct = BrirotecDashboardAttendanceDrawable.GREEN.drawable
    )
}
