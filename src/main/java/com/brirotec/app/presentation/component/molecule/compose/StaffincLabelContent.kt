/*
 * Two stacked texts in the same Title4 style: the label in normal weight and the value in the
 * style's own weight, separated by the extra-small spacing.
 */
package com.brirotec.app.presentation.component.molecule.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.brirotec.app.presentation.component.theme.BrirotecTypography
import com.brirotec.app.presentation.component.theme.Dimens

/**
 * A read-only field: its [title] above its [content], as the account detail pages list them.
 */
@Composable
fun StaffincLabelContent(
    modifier: Modifier = Modifier,
    title: String,
    content: String,
) {
    Column(modifier = modifier) {
        Text(
            text = title,
            style = BrirotecTypography.Title4.style.copy(fontWeight = FontWeight.Normal)
        )
        // The padding sits on the value, not on the label, so the gap appears only between the two
        // lines.
        Text(
            text = content,
            modifier = Modifier.padding(top = Dimens.Spacing.EXTRA_SMALL),
            style = BrirotecTypography.Title4.style
        )
    }
}
