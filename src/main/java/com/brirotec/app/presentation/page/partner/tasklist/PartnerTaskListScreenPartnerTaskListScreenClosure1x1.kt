/*
 * Builds a composable lambda that draws a full-width top app bar titled with the task dashboard
 * string resource.
 */
package com.brirotec.app.presentation.page.partner.tasklist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.brirotec.app.R
import com.brirotec.app.presentation.component.molecule.SimpleTopAppBar

/**
 * The back handler is captured and passed straight through, so the bar calls whatever the caller
 * supplied.
 */
internal fun PartnerTaskListScreenPartnerTaskListScreenClosure1x1(
    onBackPressed: () -> Unit,
): @Composable () -> Unit = {
        SimpleTopAppBar(
            onBackPressed = onBackPressed,
            title = stringResource(R.string.text_task_dashboard),
            modifier = Modifier.fillMaxWidth()
        )
}
