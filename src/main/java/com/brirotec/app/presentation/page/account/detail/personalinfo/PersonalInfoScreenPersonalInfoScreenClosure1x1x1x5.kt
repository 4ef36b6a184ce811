package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Lazy list item that renders the phone number slot.
internal fun PersonalInfoScreenPersonalInfoScreenClosure1x1x1x5(
    phoneNumber: @Composable () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    phoneNumber()
}
