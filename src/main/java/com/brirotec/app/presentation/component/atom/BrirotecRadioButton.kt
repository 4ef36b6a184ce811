/*
 * Renders a titled single-choice group of radio rows and reports the picked item to the caller.
 * BrirotecRadioButton lays out the title, hands the rows to RadioButtons, then shows either helper
 * info or an error message below them. RadioButtons keeps the selection in its own remembered
 * state, seeded from initValue. The error state is shared with the caller, so a click can clear it
 * and hide the message. Items are matched by their value string, not their title.
 */
package com.brirotec.app.presentation.component.atom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource

import com.brirotec.app.R
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.component.theme.Dimens
import com.brirotec.app.presentation.component.theme.BrirotecTypography
import com.brirotec.app.presentation.widget.BrirotecRadioModel

/**
 * Without an items argument the group offers yes and no, whose values are the strings "true" and
 * "false" from Boolean.toString(). The caller supplies error and writes a message into it to show
 * one. With the default initValue of "", no row is selected unless some item's value is "".
 */
@Composable
fun BrirotecRadioButton(
    title: String,
    items: List<BrirotecRadioModel> = listOf(
        BrirotecRadioModel(title = stringResource(R.string.all_yes), value = true.toString()),
        BrirotecRadioModel(title = stringResource(R.string.all_no), value = false.toString())
    ),
    info: String? = null,
    isEnable: Boolean = true,
    error: MutableState<String?> = remember { mutableStateOf(null) },
    initValue: String? = "",
    value: (BrirotecRadioModel) -> Unit
) {
    Column(
        modifier = Modifier.padding(
            start = Dimens.Spacing.MEDIUM,
            end = Dimens.Spacing.MEDIUM
        )
    ) {
        Spacer(modifier = Modifier.height(Dimens.Spacing.MEDIUM))
        Text(
            text = title,
            style = BrirotecTypography.Title4.style
        )
        Spacer(modifier = Modifier.height(Dimens.Spacing.EXTRA_SMALL))
        RadioButtons(
            items = items,
            isEnable = isEnable,
            error = error,
            initValue = initValue,
            value = value
        )
        // The info text is only shown while there is no error message
        if (!info.isNullOrBlank() && error.value.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(Dimens.Spacing.EXTRA_SMALL))
            Text(
                text = info,
                color = Colors.grey,
                style = BrirotecTypography.Body3.style
            )
            Spacer(modifier = Modifier.height(Dimens.Spacing.EXTRA_SMALL))
        }
        // A non-blank error takes the place of the info text and is drawn in the red colour.
        // Because error is MutableState, this block recomposes as soon as a click sets it to null.
        if (!error.value.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(Dimens.Spacing.EXTRA_SMALL))
            // The let re-reads the state to get a non-null String for Text.
            error.value?.let {
                Text(
                    text = it,
                    color = Colors.redDish,
                    style = BrirotecTypography.Body3.style
                )
            }
            Spacer(modifier = Modifier.height(Dimens.Spacing.EXTRA_SMALL))
        }
    }
}

/**
 * RadioButtons draws one row per item and keeps track of which value is selected.
 */
@Composable
fun RadioButtons(
    items: List<BrirotecRadioModel>,
    isEnable: Boolean = true,
    error: MutableState<String?> = remember { mutableStateOf(null) },
    initValue: String? = "",
    value: (BrirotecRadioModel) -> Unit
) {
    // initValue is read only on first composition; a later change to it does not move the
    // selection.
    val selectedValue = remember { mutableStateOf(initValue) }
    // Rows are compared by value, so two items with the same value show as selected together.
    val isSelectedItem: (String) -> Boolean = remember(selectedValue) {
        { selectedValue.value == it }
    }
    val onChangeState: (String) -> Unit = remember(selectedValue) {
        { selectedValue.value = it }
    }

    // When disabled, each row gets a greyLight background and the selectable below is turned off,
    // so clicks do nothing.
    items.forEach { item ->
        Column(
            modifier = Modifier.background(
                color = if (isEnable) Color.Transparent else Colors.greyLight
            )
        ) {
            Spacer(modifier = Modifier.height(Dimens.Spacing.EXTRA_SMALL))
            // The whole row is the touch target with RadioButton semantics. On click, the shared
            // error is cleared first, then the caller's callback gets the item, then the local
            // selection updates.
            Row(
                Modifier
                    .selectable(
                        selected = isSelectedItem(item.value),
                        onClick = {
                            error.value = null
                            value(item)
                            onChangeState(item.value)
                        },
                        role = Role.RadioButton,
                        enabled = isEnable
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(Dimens.Spacing.EXTRA_SMALL))
                // onClick is null so this control only shows state, and taps go through the row's
                // selectable.
                RadioButton(
                    selected = isSelectedItem(item.value),
                    onClick = null,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = Colors.blueCollar,
                        disabledColor = Colors.greyLight
                    )
                )
                Spacer(modifier = Modifier.width(Dimens.Spacing.EXTRA_SMALL))
                Text(
                    text = item.title,
                    modifier = Modifier.fillMaxWidth(),
                    style = BrirotecTypography.Body2.style.copy(
                        fontSize = 15.sp
                    )
                )
            }
            Spacer(modifier = Modifier.height(Dimens.Spacing.EXTRA_SMALL))
        }
    }
}

/**
 * The preview shows the disabled look with an error, so the rows are grey, the message is red and
 * no info text appears.
 */
@Preview
@Composable
fun BrirotecRadioButtonPreview() {
    BrirotecRadioButton(
        title = "Gender",
        items = listOf(
            BrirotecRadioModel(title = "Male", value = "male"),
            BrirotecRadioModel(title = "Female", value = "female")
        ),
        isEnable = false,
        error = mutableStateOf("Field Required"),
        value = {}
    )
}
