/*
 * Draws a form field's title as one annotated text, so the optional asterisk is styled inline.
 */
package com.brirotec.app.presentation.component.atom

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.brirotec.app.presentation.component.theme.BrirotecTypography
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.component.theme.Dimens

/**
 * Field title; a required field gets a red asterisk after the title.
 */
@Composable
fun TitleField(title: String, isRequired: Boolean) {
    // Padding only on start, top and end; with no bottom padding, whatever follows sits right
    // under the title.
    Text(
        text = buildAnnotatedString {
            append(title)
            // The asterisk has a leading space and is coloured redDish, while the title keeps the
            // Title4 style.
            if (isRequired) withStyle(SpanStyle(color = Colors.redDish)) { append(" *") }
        },
        modifier = Modifier.padding(start = Dimens.Spacing.MEDIUM, top = Dimens.Spacing.MEDIUM, end = Dimens.Spacing.MEDIUM),
        style = BrirotecTypography.Title4.style
    )
}
