/*
 * Builds a composable lambda that shows the account's religion as one labelled field; reading
 * state.value inside the lambda ties recomposition to changes in the held state.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.getAccountReligion

/**
 * The activity resolves the nameRes from getAccountReligion, or R.string.text_dash when the
 * account, its religion or that lookup is null.
 */
internal fun PersonalInfoActivityOnCreateClosure1x15(
    activity: PersonalInfoActivity,
    state: State<PersonalInfoState>
): @Composable () -> Unit = {
    val account = state.value.account
    val religionResId = account?.religion?.getAccountReligion()?.nameRes
    TextDataField(
        title = stringResource(R.string.account_text_agama),
        value = activity.getString(
            religionResId ?: R.string.text_dash
        )
    )
}
