/*
 * Holds a composable lambda that renders one ImageDataField titled by
 * R.string.account_text_foto_ktp, with a null image and an onClickPreview callback that does
 * nothing when tapped.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R

internal val ComposableSingletonsPersonalInfoScreenKtClosure4: @Composable () -> Unit = {
    ImageDataField(
        title = stringResource(R.string.account_text_foto_ktp),
        image = null,
        onClickPreview = { }
    )
}
