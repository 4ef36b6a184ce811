/*
 * Text input building blocks for the app's forms. BrirotecEditText arranges an optional label,
 * prefix and suffix around BrirotecOutlinedTextField and puts either a hint or a length counter
 * beneath it. It filters edits by maxLength before passing them on, so the caller's state only
 * ever holds accepted text. BrirotecOutlinedTextField draws the field itself by pairing
 * BasicTextField with Material's outlined decoration through one interaction source.
 * BrirotecEditTextDropdownStyle is a tappable read-only row, and the previews exercise the main
 * layouts.
 */
package com.brirotec.app.presentation.component.atom

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brirotec.app.R
import com.brirotec.app.presentation.component.theme.BrirotecTypography
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.component.theme.Dimens

/**
 * Labelled outlined text field. The label sits above the field, the hint (or the counter when
 * showCounter is set) below it. Input longer than maxLength is not taken.
 */
@Composable
fun BrirotecEditText(
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    label: String? = null,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String? = null,
    hint: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    isError: Boolean = false,
    prefix: String? = null,
    suffix: String? = null,
    @DrawableRes suffixIcon: Int? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    maxLength: Int? = null,
    showCounter: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(
        focusedBorderColor = Colors.blueCollar,
        unfocusedBorderColor = Colors.greyLight,
        errorBorderColor = Colors.redDish,
        disabledTextColor = Colors.grey,
    ),
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty label is not drawn, but it still counts as a label when deciding where the hint
        // goes.
        if (!label.isNullOrEmpty()) {
            Text(text = label, style = BrirotecTypography.Title4.style)
            Spacer(modifier = Modifier.height(Dimens.Spacing.EXTRA_SMALL))
        }
        // Prefix and suffix are plain text beside the field, outside its border; the field takes
        // the remaining width through weight(1f).
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (!prefix.isNullOrEmpty()) {
                Text(text = prefix, style = BrirotecTypography.Body2.style)
                // A padded zero-size Spacer gives an EXTRA_SMALL gap between prefix and field.
                Spacer(modifier = Modifier.padding(end = Dimens.Spacing.EXTRA_SMALL))
            }
            // An edit longer than maxLength is dropped whole, not cut: with maxLength 5 and
            // "abcd", pasting "xyz" would give 7 characters, so the value stays "abcd". The hint
            // is used as the in-field placeholder only when there is neither a label nor a
            // placeholder.
            BrirotecOutlinedTextField(
                value = value,
                onValueChange = {
                    if (maxLength == null || it.length <= maxLength) onValueChange(it)
                },
                modifier = textFieldModifier.weight(1f),
                enabled = enabled,
                readOnly = readOnly,
                placeholder = placeholder ?: hint.takeIf { label == null },
                suffixIcon = suffixIcon,
                isError = isError,
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
                singleLine = singleLine,
                maxLines = if (singleLine) 1 else maxLines,
                visualTransformation = visualTransformation,
                colors = colors,
            )
            // Mirrors the prefix: an EXTRA_SMALL gap, then the suffix text, and nothing for null
            // or empty.
            if (!suffix.isNullOrEmpty()) {
                Spacer(modifier = Modifier.padding(start = Dimens.Spacing.EXTRA_SMALL))
                Text(text = suffix, style = BrirotecTypography.Body2.style)
            }
        }
        // The counter wins over the hint: 3 characters with maxLength 10 gives "3/10", and without
        // maxLength just "3". Otherwise the hint goes here only when it wasn't already used inside
        // the field, so it appears at most once.
        val bottomText = if (showCounter) "${value.length}${maxLength?.let { "/$it" }.orEmpty()}"
        else hint.takeIf { label != null || placeholder != null }
        // When the text is null or empty, nothing is drawn, spacer included.
        if (!bottomText.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(Dimens.Spacing.EXTRA_SMALL_4))
            // The counter spans the full width so it can align to the end; in error, the counter
            // or hint turns red.
            Text(
                text = bottomText,
                modifier = if (showCounter) Modifier.fillMaxWidth() else Modifier,
                color = if (isError) Colors.redDish else Colors.grey,
                style = if (showCounter) BrirotecTypography.Body3.style.copy(textAlign = androidx.compose.ui.text.style.TextAlign.End)
                else BrirotecTypography.Body3.style
            )
        }
    }
}

/**
 * Outlined field built on BasicTextField with the Material outlined decoration, so padding and
 * background can be set by the caller.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BrirotecOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = BrirotecTypography.Body2.style,
    placeholder: String? = null,
    @DrawableRes suffixIcon: Int? = null,
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    backgroundColor: Color = Colors.white,
    shape: Shape = RoundedCornerShape(Dimens.Radius.EXTRA_SMALL_4),
    contentPadding: PaddingValues = PaddingValues(horizontal = Dimens.Spacing.SMALL, vertical = Dimens.Spacing.EXTRA_SMALL),
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(),
) {
    // One interaction source is shared by the text field and its decoration, so the border and
    // colours react to the field's own focus.
    val interactionSource = remember { MutableInteractionSource() }
    // The background is filled in the given shape behind the decoration's border. Text colour
    // comes from colors by enabled state, and cursor colour by error state. The placeholder and
    // trailing icon slots stay null when their arguments are null, so the decoration leaves them
    // out.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .background(color = backgroundColor, shape = shape)
            .semantics(properties = BrirotecEditTextBrirotecOutlinedTextFieldClosure2),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle.copy(color = colors.textColor(enabled).value),
        cursorBrush = SolidColor(colors.cursorColor(isError).value),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            TextFieldDefaults.OutlinedTextFieldDecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = isError,
                placeholder = placeholder?.let { BrirotecEditTextBrirotecOutlinedTextFieldClosure3x2(it) },
                trailingIcon = suffixIcon?.let { BrirotecEditTextBrirotecOutlinedTextFieldClosure3x1x1(it) },
                colors = colors,
                contentPadding = contentPadding,
                border = BrirotecEditTextBrirotecOutlinedTextFieldClosure3x3(enabled, isError, interactionSource, colors, shape),
            )
        }
    )
}

/**
 * Read-only field that looks like a dropdown: shows the value (or the placeholder) with a
 * chevron, and calls onTrigger when tapped.
 */
@Composable
fun BrirotecEditTextDropdownStyle(
    modifier: Modifier = Modifier,
    value: String?,
    title: String? = null,
    placeholder: String = "",
    isRequired: Boolean = false,
    enabled: Boolean = true,
    onTrigger: () -> Unit,
) {
    // A given title goes through TitleField, which adds the required asterisk.
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        title?.let { TitleField(it, isRequired) }
        // Modifier order matters here. The outer padding lies outside the disabled grey background
        // and the tap area, while the inner vertical padding lies inside both, so the whole padded
        // row responds to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.Spacing.MEDIUM, vertical = Dimens.Spacing.EXTRA_SMALL)
                .then(Modifier.background(if (enabled) Color.Transparent else Colors.greyBright))
                .clickable(enabled = enabled, onClick = onTrigger)
                .padding(vertical = Dimens.Spacing.SMALL),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null or empty value shows the placeholder in grey; a real value is drawn in
            // gunMetal and fills the width ahead of the chevron.
            Text(
                text = if (value.isNullOrEmpty()) placeholder else value,
                modifier = Modifier.weight(1f),
                color = if (value.isNullOrEmpty()) Colors.grey else Colors.gunMetal,
                style = BrirotecTypography.Body2.style
            )
            // Decorative chevron with no content description.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_down_greyish),
                contentDescription = null,
                tint = Colors.grey
            )
        }
    }
}

/**
 * Label with hint: the hint is drawn below the field, not inside it.
 */
@Preview(showBackground = true)
@Composable
private fun BrirotecEditTextPreview() {
    BrirotecEditText(label = "Nama", value = "", hint = "Tulis nama", onValueChange = BrirotecEditTextBrirotecEditTextPreviewClosure)
}

/**
 * Disabled field holding text, drawn in the default colors' grey disabled text colour.
 */
@Preview(showBackground = true)
@Composable
private fun BrirotecEditTextDisabledPreview() {
    BrirotecEditText(label = "Nama", value = "Rina", enabled = false, onValueChange = BrirotecEditTextBrirotecEditTextDisabledPreviewClosure1x1)
}

/**
 * No label: the placeholder fills the field and nothing appears below it.
 */
@Preview(showBackground = true)
@Composable
private fun BrirotecEditTextSimplePreview() {
    BrirotecEditText(value = "", placeholder = "Keterangan", onValueChange = BrirotecEditTextBrirotecEditTextSimplePreviewClosure)
}

/**
 * Prefix and suffix text on either side of the field.
 */
@Preview(showBackground = true)
@Composable
private fun BrirotecEditTextSuffixPrefixTextPreview() {
    BrirotecEditText(label = "Harga", value = "10000", prefix = "Rp", suffix = "/pcs", onValueChange = BrirotecEditTextBrirotecEditTextSuffixPrefixTextClosure)
}

/**
 * Calendar icon as the trailing icon.
 */
@Preview(showBackground = true)
@Composable
private fun BrirotecEditTextSuffixPrefixImagePreview() {
    BrirotecEditText(label = "Tanggal", value = "", suffixIcon = R.drawable.ic_icon_calendar, onValueChange = BrirotecEditTextBrirotecEditTextSuffixPrefixImageClosure)
}
