package com.brirotec.app.presentation.component.molecule

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.brirotec.app.R
import com.brirotec.app.presentation.component.theme.Dimens
import com.brirotec.app.presentation.component.theme.BrirotecTypography

/**
 * Displays a [title] with a [description] below it, optionally followed by a divider.
 *
 * @param title The text shown on top
 * @param description The text shown below the title with normal font weight
 * @param isDividerVisible Whether a divider is drawn below the description, defaulted to false
 */
@Composable
fun BrirotecLabel(
    title: String,
    description: String,
    isDividerVisible: Boolean = false,
) {
    // Title and description share the same start inset, so their text aligns; the title's bottom
    // and description's top extra-small padding stack into the gap between them.
    Column{
        Text(text = title, modifier = Modifier.padding(start = Dimens.Spacing.MEDIUM,
        top = Dimens.Spacing.MEDIUM, bottom = Dimens.Spacing.EXTRA_SMALL),
        style = BrirotecTypography.Title4.style)

        // Reuses the title style with only the weight lowered to normal, so size and color stay
        // tied to Title4.
        Text(text = description, modifier = Modifier.padding(start = Dimens.Spacing.MEDIUM,
            top = Dimens.Spacing.EXTRA_SMALL, bottom = Dimens.Spacing.EXTRA_SMALL),
            style = BrirotecTypography.Title4.style.copy(fontWeight = FontWeight.Normal))
        if (isDividerVisible){
            // The divider is inset from both edges by the medium spacing, unlike the texts, which
            // are padded at the start only.
            Divider(modifier = Modifier.padding(start = Dimens.Spacing.MEDIUM, end = Dimens.Spacing.MEDIUM),
                color = colorResource(id = R.color.divider),
                thickness = Dimens.Component.DIVIDER
            )
        }
    }

}


@Preview(showBackground = true)
@Composable
fun BrirotecLabelPreview() {
    // Both lines show the app name so the preview renders without any caller data.
    BrirotecLabel(title = stringResource(id = R.string.app_name), description = stringResource(id = R.string.app_name))
}
