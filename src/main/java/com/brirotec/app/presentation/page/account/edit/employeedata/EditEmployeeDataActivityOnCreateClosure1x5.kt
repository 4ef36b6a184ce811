/*
 * Builds a composable that shows the position from the latest work relation in a disabled text
 * field, with an empty change handler.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.presentation.component.atom.BrirotecEditText

/**
 * Reading stateDelegate.value inside the lambda makes the field recompose when the state object
 * changes.
 */
fun EditEmployeeDataActivityOnCreateClosure1x5(stateDelegate: State<EditEmployeeDataState>): @Composable () -> Unit = {
    BrirotecEditText(
        label = stringResource(id = R.string.account_work_position),
        enabled = false,
        value = stateDelegate.value.latestWorkRelation?.position.toDashIfEmpty,
        onValueChange = {},
        colors = TextFieldDefaults.textFieldColors()
    )
}
