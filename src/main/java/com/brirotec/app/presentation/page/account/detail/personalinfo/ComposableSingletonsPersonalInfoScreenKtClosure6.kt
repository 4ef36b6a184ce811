/*
 * Holds a composable lambda that renders one TextDataField titled by
 * R.string.account_text_status_pernikahan, with a fixed literal string as its value.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R

internal val ComposableSingletonsPersonalInfoScreenKtClosure6: @Composable () -> Unit = {
    TextDataField(title = stringResource(R.string.account_text_status_pernikahan), value = "Belum Menikah")
}
