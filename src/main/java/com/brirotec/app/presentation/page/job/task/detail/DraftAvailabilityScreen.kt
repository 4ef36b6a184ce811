/*
 * Shows a tappable rounded banner giving the number of saved drafts, with a bookmark icon,
 * formatted count text and a trailing chevron, and calls onClick when tapped; a preview renders it
 * with a count of 2.
 */
package com.brirotec.app.presentation.page.job.task.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.brirotec.app.R
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.component.theme.BrirotecTypography
import com.brirotec.app.presentation.component.utils.noRippleClickable

@Composable
fun DraftAvailabilityScreen(
    count: Int,
    onClick: () -> Unit
) {
    // The outer 16dp padding comes before clip, click and background, so that margin is neither
    // tinted nor clickable. The inner padding comes after the background, so its space sits inside
    // the blue area. Clip precedes background so the fill gets rounded corners.
    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .clip(RoundedCornerShape(8.dp))
            .noRippleClickable { onClick.invoke() }
            .background(Colors.blue5)
            .padding(start = 16.dp, end = 12.dp, top = 12.dp, bottom = 16.dp)
        ,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Size comes before padding, so the 8dp end gap sits inside the 20dp box and leaves the
        // painter 12dp of width.
        Icon(
            rememberAsyncImagePainter(R.drawable.ic_bookmark),
            contentDescription = "draft icon",
            modifier = Modifier
                .size(20.dp)
                .padding(end = 8.dp),
            tint = Colors.blue70
        )

        // count is passed as the format argument of format_draft_number_saved.
        Text(
            text = stringResource(R.string.format_draft_number_saved, count),
            color = Colors.blue70,
            style = BrirotecTypography.Title4.style
        )

        // The weighted spacer takes all leftover width, pushing the chevron to the row's end.
        Spacer(Modifier.weight(1f))

        Icon(
            rememberAsyncImagePainter(R.drawable.ic_chevron_right),
            contentDescription = "chevron right",
            modifier = Modifier
                .size(20.dp)
                .padding(end = 8.dp),
            tint = Colors.blue70
        )
    }
}

@Preview
@Composable
fun DraftAvailabilityScreenPreview() {
    // The click lambda is empty, so tapping in the preview does nothing.
    DraftAvailabilityScreen(2) {

    }
}
