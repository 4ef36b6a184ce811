/*
 * Returns a composable lambda that shows the deployment group of the latest work relation in a
 * BrirotecEditText with enabled = false.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.presentation.component.atom.BrirotecEditText

internal fun EditEmployeeDataActivityOnCreateClosure1x14(
    state: State<EditEmployeeDataState>
): @Composable () -> Unit = {
    BrirotecEditText(
        label = stringResource(id = R.string.text_assignment_group),
        value = state.value.latestWorkRelation?.deploymentGroup.toDashIfEmpty,
        enabled = false,
        colors = TextFieldDefaults.textFieldColors(),
        onValueChange = {}
    )
}
