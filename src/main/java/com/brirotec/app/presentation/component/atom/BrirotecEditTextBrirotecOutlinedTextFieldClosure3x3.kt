/*
 * Builds a composable lambda that draws the Material text-field border from the given enabled,
 * error, interaction and colour state, outlined with the given shape.
 */
package com.brirotec.app.presentation.component.atom

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape

/**
 * Opt-in is needed because TextFieldDefaults.BorderBox is an experimental Material API; the border
 * reads focus from the interaction source passed in.
 */
@OptIn(ExperimentalMaterialApi::class)
internal fun BrirotecEditTextBrirotecOutlinedTextFieldClosure3x3(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: MutableInteractionSource,
    colors: TextFieldColors,
    shape: Shape
): @Composable () -> Unit = {
        TextFieldDefaults.BorderBox(
            enabled = enabled,
            isError = isError,
            interactionSource = interactionSource,
            colors = colors,
            shape = shape
        )
    }
