/*
 * Builds a composable slot lambda that draws the drawable with the given resource id as an icon at
 * the shared field icon size.
 */
package com.brirotec.app.presentation.component.atom

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.painterResource

import com.brirotec.app.presentation.component.theme.Dimens

/**
 * The id is only captured here; painterResource resolves it each time the returned lambda
 * composes, and clipToBounds keeps drawing inside that size.
 */
internal fun BrirotecEditTextBrirotecOutlinedTextFieldClosure3x1x1(
    icon: Int
): @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "suffix icon",
            modifier = Modifier.size(Dimens.Size.ICON_FIELD).clipToBounds()
        )
    }
