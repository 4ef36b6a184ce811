/*
 * Holds a composable lambda that renders one TextDataField whose title comes from
 * R.string.account_text_no_hp and whose value is fixed.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R

internal val ComposableSingletonsPersonalInfoScreenKtClosure12: @Composable () -> Unit = {
    TextDataField(title = stringResource(R.string.account_text_no_hp), value = "081200000000")
}
