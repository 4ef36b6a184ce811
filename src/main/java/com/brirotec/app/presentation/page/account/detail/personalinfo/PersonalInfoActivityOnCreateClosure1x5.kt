/*
 * Builds a composable lambda that shows the account's name as a labelled field, reading
 * state.value on every composition.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.toDashIfEmpty

/**
 * When the account or its name is null, null goes to toDashIfEmpty, which decides the displayed
 * text.
 */
internal fun PersonalInfoActivityOnCreateClosure1x5(
    state: State<PersonalInfoState>
): @Composable () -> Unit = {
    TextDataField(
        title = stringResource(R.string.account_text_nama),
        value = state.value.account?.name.toDashIfEmpty
    )
}
