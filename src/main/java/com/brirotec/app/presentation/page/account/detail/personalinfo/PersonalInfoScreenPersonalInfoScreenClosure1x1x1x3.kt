package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Lazy list item that renders the client id slot.
internal fun PersonalInfoScreenPersonalInfoScreenClosure1x1x1x3(
    clientId: @Composable () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    clientId()
}
