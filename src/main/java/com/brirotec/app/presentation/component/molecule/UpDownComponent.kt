/*
 * Draws a horizontal counter control: a minus button, a narrow numeric text field with an
 * underline, and a plus button. It keeps no state of its own. The caller passes in the current
 * count, gets button taps and raw text edits back through callbacks, and must update
 * `currentCounter` so the control recomposes with the new value.
 */
package com.brirotec.app.presentation.component.molecule

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview

import com.brirotec.app.presentation.component.atom.BrirotecButtonNoPadding
import com.brirotec.app.presentation.component.atom.BrirotecOutlinedTextField
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.component.theme.BrirotecTypography

@Composable
fun UpDownComponent(modifier: Modifier = Modifier, decreaseAction: () -> Unit, increaseAction: () -> Unit, counterValueOnchange: (String) -> Unit, currentCounter: Int?) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The minus button is disabled at zero or below, and a null counter counts as 0, so null
        // also disables it.
        BrirotecButtonNoPadding(
            modifier = Modifier.size(24.dp),
            title = "-",
            enable = (currentCounter ?: 0) > 0,
            action = decreaseAction,
            buttonColor = Colors.white,
            border = BorderStroke(1.dp, Colors.neutral5),
        )
        Box(modifier = Modifier.width(44.dp), contentAlignment = Alignment.TopStart) {
            // A null counter shows an empty field. Edits are passed to the caller unparsed, so the
            // caller must deal with empty or non-numeric text.
            BrirotecOutlinedTextField(
                value = currentCounter?.toString() ?: "",
                textStyle = BrirotecTypography.Title5.style.copy(textAlign = TextAlign.Center),
                modifier = Modifier.fillMaxWidth(),
                onValueChange = { counterValueOnchange(it) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                backgroundColor = Color.Transparent,
            )
            // Aligned to the bottom of the 44dp box, this divider draws an underline beneath the
            // text field.
            Divider(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
                color = Colors.neutral10,
            )
        }
        // The plus button is always enabled, so any upper limit must be enforced inside
        // `increaseAction`.
        BrirotecButtonNoPadding(
            modifier = Modifier.size(24.dp),
            title = "+",
            enable = true,
            action = increaseAction,
            buttonColor = Colors.white,
            border = BorderStroke(1.dp, Colors.neutral5),
        )
    }
}

/**
 * With the counter set to 0, this preview shows the minus button disabled.
 */
@Preview
@Composable
private fun upDownPreview() {
    UpDownComponent(decreaseAction = { }, increaseAction = { }, counterValueOnchange = { }, currentCounter = 0)
}
