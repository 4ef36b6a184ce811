/*
 * A single dropdown menu row, drawn in the app's Body2 text.
 */
package com.brirotec.app.presentation.component.molecule

import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.brirotec.app.presentation.component.theme.BrirotecTypography

/**
 * One entry of the spinner's dropdown menu; a tap hands the entry's index back.
 */
@Composable
internal fun ContainerDropdownItem(index: Int, onMenuItemClick: (Int) -> Unit, title: String) {
    // The index is captured when the row is composed, so the caller maps it back to its own list.
    DropdownMenuItem(onClick = { onMenuItemClick(index) }) {
        Text(text = title, style = BrirotecTypography.Body2.style)
    }
}
