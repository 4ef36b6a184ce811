/*
 * Shows a read-only heading and value pair: TitleField, called with false, draws the localized
 * previous partner location heading, and a Text below it shows the given location string. Both sit
 * top-aligned and start-aligned in a Column. A preview renders it with sample text.
 */
package com.brirotec.app.presentation.component.atom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brirotec.app.R
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.component.theme.Dimens
import com.brirotec.app.presentation.component.theme.BrirotecTypography

@Composable
fun TitleValueScreen(prevPartnerLocation: String) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        TitleField(
            stringResource(R.string.previous_partner_location),
            false
        )
        // Radius tokens serve as padding here, and the bottom is zero, so no space is added below
        // the value.
        Text(
            text = prevPartnerLocation,
            modifier = Modifier.padding(
                start = Dimens.Radius.MEDIUM,
                top = Dimens.Radius.MEDIUM,
                end = Dimens.Radius.MEDIUM,
                bottom = 0.dp
            ),
            color = Colors.neutral80,
            style = BrirotecTypography.Body2.style
        )
    }
}

@Preview
@Composable
private fun TitleValuePreview() {
    // Uses a fixed sample string so the IDE preview has text to show.
    TitleValueScreen("asdfasd")
}
