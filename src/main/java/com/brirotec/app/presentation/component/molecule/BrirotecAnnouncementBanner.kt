/*
 * Draws a full-width banner with rounded corners and a pale pink fill. It shows a title in red
 * text, then a small gap, then a description. Each line of text comes straight from the matching
 * parameter.
 */
package com.brirotec.app.presentation.component.molecule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.component.theme.Dimens
import com.brirotec.app.presentation.component.theme.BrirotecTypography
import com.brirotec.app.presentation.component.theme.Shapes

@Composable
fun BrirotecAnnouncementBanner(title: String, description: String) {
    // The rounded fill is set before the padding, so the padding falls inside the fill and the
    // text sits inset from its edges.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Shapes.Rounded.View(radius = Dimens.Radius.EXTRA_SMALL, fill = Colors.pinkVeryLight)
            .fillMaxWidth()
            .padding(Dimens.Spacing.MEDIUM)
    ) {
        // Copies the Title4 style and changes only its color, so the title keeps that style's font
        // and size.
        Text(
            text = title,
            style = BrirotecTypography.Title4.style.copy(color = Colors.redDish)
        )
        // Fixed small gap between the title and the description.
        Spacer(modifier = Modifier.height(Dimens.Spacing.EXTRA_SMALL))
        Text(
            text = description,
            style = BrirotecTypography.Body3.style
        )
    }
}

/**
 * Shows the banner with sample text in the IDE preview.
 */
@Preview
@Composable
fun defaultPreview() {
    BrirotecAnnouncementBanner(
        "Hai Somebody",
        "Maaf anda tidak harus login sebelum melakukan pekerjaan Anda"
    )
}
