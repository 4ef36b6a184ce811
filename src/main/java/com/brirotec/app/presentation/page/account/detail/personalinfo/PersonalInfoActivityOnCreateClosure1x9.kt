/*
 * Returns a composable that shows the account's date of birth as a titled text field. DateHelper
 * converts the raw value, with ResponsePattern.SIMPLE_DATE and DatePattern.DATE as the two
 * formats.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.core.extension.data_type.toDashIfEmpty

internal fun PersonalInfoActivityOnCreateClosure1x9(
    state : State<PersonalInfoState>
): @Composable () -> Unit = {
    val borndate =
        state.value.account?.date_of_birth?.let { date_of_birth ->
            DateHelper.convertResponseTimeToString(
                date_of_birth,
                DatePattern.DATE,
                ResponsePattern.SIMPLE_DATE
            )
        }

    TextDataField(
        title = stringResource(R.string.account_text_birthdate),
        value = borndate.toDashIfEmpty
    )
}
