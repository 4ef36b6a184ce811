/*
 * Returns a composable that shows the account's gender as a titled text field.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.getGender

internal fun PersonalInfoActivityOnCreateClosure1x8(
    activity: PersonalInfoActivity,
    state: State<PersonalInfoState>
): @Composable () -> Unit = {
    val genderResId = state.value.account?.gender?.getGender()?.nameRes

    TextDataField(
        title = stringResource(R.string.account_text_gender),
        value = activity.getString(genderResId ?: R.string.text_dash)
    )
}
