/*
 * Builds a composable lambda that shows the account's client_id as a labelled field, read from
 * state.value each time it composes.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.toDashIfEmpty

/**
 * A null account or client_id passes null to toDashIfEmpty, which produces the displayed value.
 */
internal fun PersonalInfoActivityOnCreateClosure1x4(
    state: State<PersonalInfoState>
): @Composable () -> Unit = {
    TextDataField(
        title = stringResource(R.string.title_client_id),
        value = state.value.account?.client_id.toDashIfEmpty
    )
}
