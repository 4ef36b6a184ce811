/*
 * Renders one editable employment-status text field with a string-resource label, a constant value
 * and Material's default text field colors.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R
import com.brirotec.app.presentation.component.atom.BrirotecEditText

internal object ComposableSingletonsEditEmployeeDataScreenKtClosure12 {
    @Composable
    operator fun invoke() {
        // Edits reach only the empty onValueChange lambda, so nothing stores them and value stays
        // the literal passed here.
        BrirotecEditText(
            label = stringResource(R.string.text_employment_status),
            value = "Pegawai Tetap",
            readOnly = false,
            colors = TextFieldDefaults.textFieldColors(),
            onValueChange = {},
        )
    }
}
