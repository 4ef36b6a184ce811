/*
 * Holds a composable lambda that renders one TextDataField, titled from
 * R.string.account_text_gender and showing a fixed literal string.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R

internal val ComposableSingletonsPersonalInfoScreenKtClosure14: @Composable () -> Unit = {
    TextDataField(title = stringResource(R.string.account_text_gender), value = "Laki laki")
}
