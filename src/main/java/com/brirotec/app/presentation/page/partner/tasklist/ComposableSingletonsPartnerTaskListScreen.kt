/*
 * Holds fixed composable item lambdas for the partner task list's lazy list: a grey divider strip,
 * bottom padding, an empty-state view and a loading row. Each is a val on an object, so every call
 * site that passes one to the list gets the same lambda instance and does not build a new one.
 */
package com.brirotec.app.presentation.page.partner.tasklist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.brirotec.app.presentation.component.atom.ItemLoading
import com.brirotec.app.presentation.component.theme.Colors

internal object ComposableSingletonsPartnerTaskListScreen {

/**
 * A full-width 4dp band filled with neutral10 separates neighbouring entries in the list.
 */
internal val stripDivider: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(4.dp)
            .background(Colors.neutral10)
    )
}

internal val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier
            .height(16.dp)
            .fillMaxWidth()
    )
}

internal val emptyState: @Composable LazyItemScope.() -> Unit = {
    EmptyState(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
    )
}

internal val loadingItem: @Composable LazyItemScope.() -> Unit = {
    ItemLoading(modifier = Modifier.fillMaxWidth())
}
}
