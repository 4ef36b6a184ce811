/*
 * Renders one editable text field for the work relation type, labelled from a string resource and
 * showing a constant value.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R
import com.brirotec.app.presentation.component.atom.BrirotecEditText

internal object ComposableSingletonsEditEmployeeDataScreenKtClosure14 {
    @Composable
    operator fun invoke() {
        // colors are passed explicitly as Material textFieldColors; the empty onValueChange drops
        // any text the user types.
        BrirotecEditText(
            label = stringResource(R.string.account_text_work_relation_type),
            value = "PKWT",
            readOnly = false,
            colors = TextFieldDefaults.textFieldColors(),
            onValueChange = {},
        )
    }
}
