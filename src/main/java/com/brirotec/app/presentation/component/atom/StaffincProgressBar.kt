/*
 * Loading and failure visuals for lists and screens. StaffincProgressBar maps a ProgressBarStyle
 * to a Material indeterminate indicator in the brand blue. ItemLoading centres the small variant
 * inside padding. ItemFailure stacks the error text above a retry button whose tap goes straight
 * to onRetryPressed.
 */
package com.brirotec.app.presentation.component.atom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brirotec.app.presentation.component.theme.BrirotecTypography
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.component.theme.Dimens

/**
 * Indeterminate progress in one of three looks: a full-width line, a circle, or a small circle.
 */
@Composable
fun StaffincProgressBar(
    modifier: Modifier = Modifier,
    style: ProgressBarStyle = ProgressBarStyle.Circular,
) {
    when (style) {
        // fillMaxWidth is chained after the caller's modifier, and the track colour is blueLight.
        ProgressBarStyle.Linear -> LinearProgressIndicator(
            modifier = modifier.fillMaxWidth(),
            color = Colors.blueCollar,
            backgroundColor = Colors.blueLight,
        )
        ProgressBarStyle.Circular -> CircularProgressIndicator(
            modifier = modifier,
            color = Colors.blueCollar,
        )
        // Small variant: 24dp with a 2dp stroke, added after the caller's modifier.
        ProgressBarStyle.CircularSmall -> CircularProgressIndicator(
            modifier = modifier.size(24.dp),
            color = Colors.blueCollar,
            strokeWidth = 2.dp,
        )
    }
}

/**
 * Loading item at the end of a paged list.
 */
@Composable
fun ItemLoading(modifier: Modifier = Modifier) {
    // The small spinner sits centred inside MEDIUM padding on every side.
    Box(modifier = modifier.padding(Dimens.Spacing.MEDIUM), contentAlignment = Alignment.Center) {
        StaffincProgressBar(style = ProgressBarStyle.CircularSmall)
    }
}

/**
 * Failure item at the end of a paged list: the error's message and a retry button.
 */
@Composable
fun ItemFailure(
    error: Throwable?,
    onRetryPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Text and button are centred horizontally, EXTRA_SMALL apart.
    Column(
        modifier = modifier.padding(Dimens.Spacing.MEDIUM),
        verticalArrangement = Arrangement.spacedBy(Dimens.Spacing.EXTRA_SMALL),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null error or null message leaves this text empty, so only the button carries meaning.
        Text(
            text = error?.message.orEmpty(),
            color = Colors.redDish,
            textAlign = TextAlign.Center,
            style = BrirotecTypography.Body3.style
        )
        // The button's label comes from the shared retryText composable, drawn white on the brand
        // blue.
        Button(
            onClick = onRetryPressed,
            colors = ButtonDefaults.buttonColors(backgroundColor = Colors.blueCollar, contentColor = Colors.white),
            content = ComposableSingletonsStaffincProgressBarKt.retryText
        )
    }
}
