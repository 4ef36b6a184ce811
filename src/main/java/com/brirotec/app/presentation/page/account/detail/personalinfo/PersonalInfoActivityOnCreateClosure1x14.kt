/*
 * Builds a composable lambda that shows the account's marital status as one labelled field, read
 * from state.value at composition time so the field follows later state updates.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.getAccountMarital

/**
 * The maritalStatus value goes through getAccountMarital and then nameRes; if any step in that
 * chain yields null, the activity resolves R.string.text_dash instead.
 */
internal fun PersonalInfoActivityOnCreateClosure1x14(
    activity: PersonalInfoActivity,
    state: State<PersonalInfoState>
): @Composable () -> Unit = {
    val account = state.value.account
    val maritalStatusResId = account?.maritalStatus?.getAccountMarital()?.nameRes
    TextDataField(
        title = stringResource(R.string.account_text_status_pernikahan),
        value = activity.getString(
            maritalStatusResId ?: R.string.text_dash
        )
    )
}
