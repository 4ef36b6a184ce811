/*
 * Holds a composable lambda that renders one TextDataField titled by
 * R.string.account_text_nomor_ktp; the number is passed as a fixed string.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R

internal val ComposableSingletonsPersonalInfoScreenKtClosure3: @Composable () -> Unit = {
    TextDataField(title = stringResource(R.string.account_text_nomor_ktp), value = "3200000000000")
}
