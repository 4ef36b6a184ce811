/*
 * Builds a composable lambda that shows the account's blood type as one labelled field;
 * state.value is read inside the lambda, so the field recomposes whenever the held state changes.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.getBloodType

/**
 * The value comes from getString on the activity, falling back to R.string.text_dash when the
 * account, its bloodType or the getBloodType result is null.
 */
internal fun PersonalInfoActivityOnCreateClosure1x13(
    activity: PersonalInfoActivity,
    state: State<PersonalInfoState>
): @Composable () -> Unit = {
    val account = state.value.account
    val bloodTypeResId = account?.bloodType?.getBloodType()?.nameRes
    TextDataField(
        title = stringResource(R.string.account_text_golongan_darah),
        value = activity.getString(bloodTypeResId ?: R.string.text_dash)
    )
}
