/*
 * Two Material buttons themed for the app, plus their previews. BrirotecButton is the standard
 * fixed-height action button, and by default its label and icon colours follow the background.
 * BrirotecButtonNoPadding leaves size, border and padding to the caller and drops the shadow. In
 * both, the label colour is set on the text style itself and switched by the enabled flag,
 * alongside the button's own disabled colours.
 */
package com.brirotec.app.presentation.component.atom

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import com.brirotec.app.presentation.component.theme.BrirotecTypography
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.component.theme.Dimens

/**
 * Full-height primary button. While disabled it greys out and ignores taps; an optional icon
 * sits before the text.
 */
@Composable
fun BrirotecButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    backgroundColor: Color = Colors.blueCollar,
    textColor: Color = if (backgroundColor == Colors.blueCollar) Colors.white else Colors.gunMetal,
    @DrawableRes iconRes: Int? = null,
    iconTint: Color = textColor,
    onClick: () -> Unit,
) {
    // textColor defaults to white only on the default blue background and to gunMetal on any
    // other, and iconTint follows textColor unless given; when disabled the button uses a
    // greyLight background with grey content.
    Button(
        onClick = onClick,
        modifier = modifier.height(Dimens.Size.BUTTON_HEIGHT),
        enabled = enabled,
        shape = RoundedCornerShape(Dimens.Radius.EXTRA_SMALL),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = textColor,
            disabledBackgroundColor = Colors.greyLight,
            disabledContentColor = Colors.grey,
        ),
    ) {
        // Without an icon resource there is neither icon nor spacer, so the text starts at the
        // content edge.
        iconRes?.let {
            Icon(painter = painterResource(id = it), contentDescription = null, tint = iconTint, modifier = Modifier.size(Dimens.Size.ICON_FIELD))
            Spacer(modifier = Modifier.width(Dimens.Spacing.EXTRA_SMALL))
        }
        // Copying the colour into the style replaces the typography's own colour, so the label
        // greys out together with the button.
        Text(text = text, style = BrirotecTypography.Title4.style.copy(color = if (enabled) textColor else Colors.grey))
    }
}

/**
 * Button without Material's minimum padding, for compact rows: the caller sets the size, the
 * border and the content padding.
 */
@Composable
fun BrirotecButtonNoPadding(
    modifier: Modifier = Modifier,
    title: String,
    enable: Boolean = true,
    buttonColor: Color = Colors.blueCollar,
    labelColor: Color = Colors.neutral80,
    labelStyle: TextStyle = BrirotecTypography.Title5.style,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = PaddingValues(Dimens.Spacing.EXTRA_SMALL_2),
    @DrawableRes startDrawable: Int? = null,
    action: () -> Unit,
) {
    // The caller's modifier is used as is, with no fixed height; elevation null removes the shadow
    // in every state.
    Button(
        onClick = action,
        modifier = modifier,
        enabled = enable,
        shape = RoundedCornerShape(Dimens.Radius.EXTRA_SMALL_4),
        border = border,
        contentPadding = contentPadding,
        elevation = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = buttonColor,
            contentColor = labelColor,
            disabledBackgroundColor = Colors.neutral5,
            disabledContentColor = Colors.neutral40,
        ),
    ) {
        // The icon is smaller and sits closer to the text than in BrirotecButton; with no tint
        // passed, it takes the content colour.
        startDrawable?.let {
            Icon(painter = painterResource(id = it), contentDescription = null, modifier = Modifier.size(Dimens.Size.ICON_SMALL))
            Spacer(modifier = Modifier.width(Dimens.Spacing.EXTRA_SMALL_4))
        }
        // The disabled label uses neutral40, matching disabledContentColor.
        Text(text = title, style = labelStyle.copy(color = if (enable) labelColor else Colors.neutral40))
    }
}

/**
 * Preview of the enabled default button, with its click handler taken from a shared object.
 */
@Preview
@Composable
private fun BrirotecButtonPreview() {
    BrirotecButton(text = "Simpan", onClick = BrirotecButtonBrirotecButtonPreviewClosure)
}

/**
 * The same button disabled, showing the greyLight background and grey label.
 */
@Preview
@Composable
private fun BrirotecButtonDisablePreview() {
    BrirotecButton(text = "Simpan", enabled = false, onClick = BrirotecButtonBrirotecButtonDisablePreviewClosure)
}
