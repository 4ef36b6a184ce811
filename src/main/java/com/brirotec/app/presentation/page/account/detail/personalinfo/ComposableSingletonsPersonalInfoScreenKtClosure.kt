/*
 * Holds a composable lambda whose only action is calling TopAppBarPreview.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.runtime.Composable

internal val ComposableSingletonsPersonalInfoScreenKtClosure: @Composable () -> Unit = {
    TopAppBarPreview()
}
