/*
 * Renders one editable join-date text field whose label comes from a string resource and whose
 * value is a constant string.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R
import com.brirotec.app.presentation.component.atom.BrirotecEditText

internal object ComposableSingletonsEditEmployeeDataScreenKtClosure15 {
    @Composable
    operator fun invoke() {
        // The date is plain text, not a date type, so nothing here parses or checks it, and edits
        // reach only an empty lambda.
        BrirotecEditText(
            label = stringResource(R.string.account_text_join_date),
            value = "25/12/2020",
            readOnly = false,
            colors = TextFieldDefaults.textFieldColors(),
            onValueChange = {},
        )
    }
}
