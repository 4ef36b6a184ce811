/*
 * Returns a composable lambda that draws a top app bar. The bar's title comes from a string
 * resource, which is resolved only when the lambda composes. Back presses are forwarded to the
 * given callback unchanged.
 */
package com.brirotec.app.presentation.page.filepreview

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.brirotec.app.R
import com.brirotec.app.presentation.component.molecule.SimpleTopAppBar

internal fun FilePreviewScreenFilePreviewScreenClosure1x1(
    onBackPressed: () -> Unit,
): @Composable () -> Unit = {
    run {
        SimpleTopAppBar(
            onBackPressed = onBackPressed,
            title = stringResource(R.string.title_view),
        )
    }
}
