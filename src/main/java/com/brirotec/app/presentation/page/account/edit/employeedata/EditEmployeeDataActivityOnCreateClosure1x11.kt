/*
 * Returns a composable lambda that shows the latest work relation's deployment province in a
 * BrirotecEditText passed enabled = false.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.presentation.component.atom.BrirotecEditText

internal fun EditEmployeeDataActivityOnCreateClosure1x11(
    state: State<EditEmployeeDataState>
): @Composable () -> Unit = {
    BrirotecEditText(
        label = stringResource(id = R.string.text_assignment_province),
        value = state.value.latestWorkRelation?.deploymentProvinceName.toDashIfEmpty,
        enabled = false,
        colors = TextFieldDefaults.textFieldColors(),
        onValueChange = EditEmployeeDataActivityOnCreateClosure1x3x1,
    )
}
