/*
 * Holds a composable lambda that renders one TextDataField, titled by R.string.account_text_email,
 * with a fixed text value; nothing is validated or formatted here.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R

internal val ComposableSingletonsPersonalInfoScreenKtClosure13: @Composable () -> Unit = {
    TextDataField(title = stringResource(R.string.account_text_email), value = "rina.wijaya@mail.example")
}
