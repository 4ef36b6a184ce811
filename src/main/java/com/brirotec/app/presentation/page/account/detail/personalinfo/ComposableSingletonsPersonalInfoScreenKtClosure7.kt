/*
 * Holds a composable lambda that renders one TextDataField, titled from
 * R.string.account_text_agama and showing a fixed string.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R

internal val ComposableSingletonsPersonalInfoScreenKtClosure7: @Composable () -> Unit = {
    TextDataField(title = stringResource(R.string.account_text_agama), value = "Islam")
}
