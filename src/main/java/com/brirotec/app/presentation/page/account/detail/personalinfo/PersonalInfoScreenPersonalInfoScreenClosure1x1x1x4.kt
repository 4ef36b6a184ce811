package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Lazy list item that renders the name slot.
internal fun PersonalInfoScreenPersonalInfoScreenClosure1x1x1x4(
    name: @Composable () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    name()
}
