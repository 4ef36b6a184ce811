/*
 * Holds one shared composable lambda with a row scope as receiver. The lambda draws a single Text
 * whose content is loaded from the text_retry string resource.
 */
package com.brirotec.app.presentation.component.atom

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R

internal object ComposableSingletonsStaffincProgressBarKt {
    // Content of the retry button
    internal val retryText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.text_retry))
    }
}
