/*
 * Renders one editable text field for the work position, labelled from a string resource and
 * holding a constant value.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R
import com.brirotec.app.presentation.component.atom.BrirotecEditText

internal object ComposableSingletonsEditEmployeeDataScreenKtClosure11 {
    @Composable
    operator fun invoke() {
        // readOnly is false, but the empty onValueChange discards every edit, so the field keeps
        // showing the constant it was given.
        BrirotecEditText(
            label = stringResource(R.string.account_work_position),
            value = "Kurir",
            readOnly = false,
            colors = TextFieldDefaults.textFieldColors(),
            onValueChange = {},
        )
    }
}
