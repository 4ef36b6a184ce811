/*
 * Builds a composable lambda that shows the account id as a labelled field. This is the only field
 * in this group with a 16.dp top padding.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.toDashIfEmpty

/**
 * The numeric id is turned into text with toString. If the account or its id is null, the null
 * string goes to toDashIfEmpty, which supplies the shown value.
 */
internal fun PersonalInfoActivityOnCreateClosure1x3(
    state: State<PersonalInfoState>
): @Composable () -> Unit = {
    TextDataField(
        modifier = Modifier.padding(top = 16.dp),
        title = stringResource(R.string.account_text_brirotec_agent_id),
        value = state.value.account?.id?.toString().toDashIfEmpty
    )
}
