/*
 * Holds a composable lambda that renders one TextDataField, titled from
 * R.string.account_text_golongan_darah and showing a fixed value.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R

internal val ComposableSingletonsPersonalInfoScreenKtClosure5: @Composable () -> Unit = {
    TextDataField(title = stringResource(R.string.account_text_golongan_darah), value = "A")
}
