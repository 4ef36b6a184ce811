/*
 * Holds a composable lambda that renders one TextDataField, with R.string.account_text_nama
 * resolved as its title and a fixed literal value.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R

internal val ComposableSingletonsPersonalInfoScreenKtClosure11: @Composable () -> Unit = {
    TextDataField(title = stringResource(R.string.account_text_nama), value = "Rina Wijaya")
}
