/*
 * Renders one editable text field labelled with the supervisor string resource and showing a fixed
 * text value, using Material's default textFieldColors.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R
import com.brirotec.app.presentation.component.atom.BrirotecEditText

internal object ComposableSingletonsEditEmployeeDataScreenKtClosure10 {
    @Composable
    operator fun invoke() {
        // onValueChange is empty, so typed input goes nowhere and the shown value stays the same
        // constant on recomposition.
        BrirotecEditText(
            label = stringResource(R.string.text_supervisor),
            value = "Rina Hartono",
            readOnly = false,
            colors = TextFieldDefaults.textFieldColors(),
            onValueChange = {},
        )
    }
}
