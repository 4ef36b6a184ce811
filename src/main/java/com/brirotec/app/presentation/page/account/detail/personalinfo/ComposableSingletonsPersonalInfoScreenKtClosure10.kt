/*
 * Holds a composable lambda that renders one TextDataField, titled from R.string.title_client_id
 * and showing a fixed string value.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R

internal val ComposableSingletonsPersonalInfoScreenKtClosure10: @Composable () -> Unit = {
    TextDataField(title = stringResource(R.string.title_client_id), value = "ID118")
}
