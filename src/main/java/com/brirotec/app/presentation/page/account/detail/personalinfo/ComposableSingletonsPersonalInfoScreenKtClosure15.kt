/*
 * Holds a composable lambda that renders one TextDataField titled by
 * R.string.account_text_birthdate; its value is plain fixed text, not a parsed date.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R

internal val ComposableSingletonsPersonalInfoScreenKtClosure15: @Composable () -> Unit = {
    TextDataField(title = stringResource(R.string.account_text_birthdate), value = "12 Januari 1989")
}
