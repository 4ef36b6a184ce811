/*
 * Builds a composable slot lambda that renders the given placeholder string in grey using the
 * Body2 typography style.
 */
package com.brirotec.app.presentation.component.atom

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.component.theme.BrirotecTypography

/**
 * The text is captured when the lambda is built, so changing it needs a new lambda.
 */
internal fun BrirotecEditTextBrirotecOutlinedTextFieldClosure3x2(
    placeholder: String
): @Composable () -> Unit = {
        Text(
            text = placeholder,
            color = Colors.grey,
            style = BrirotecTypography.Body2.style
        )
    }
