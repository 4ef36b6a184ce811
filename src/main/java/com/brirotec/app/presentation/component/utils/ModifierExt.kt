/*
 * Adds a click handler to a Modifier with no visual indication, so a tap runs the callback without
 * a ripple.
 */
package com.brirotec.app.presentation.component.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.noRippleClickable(
    onClick: () -> Unit
) = composed {
    // The interaction source is remembered inside composed, so each use keeps one instance across
    // recompositions.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = { onClick() }
    )
}
