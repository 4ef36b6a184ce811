/*
 * Builds a composable that shows the approval client account name of the latest work relation in a
 * disabled text field labelled as supervisor.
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
 * The field is disabled and its change handler does nothing, so the text shown comes only from the
 * state.
 */
fun EditEmployeeDataActivityOnCreateClosure1x4(stateDelegate: State<EditEmployeeDataState>): @Composable () -> Unit = {
    BrirotecEditText(
        label = stringResource(id = R.string.text_supervisor),
        enabled = false,
        value = stateDelegate.value.latestWorkRelation?.approvalClientAccountName.toDashIfEmpty,
        onValueChange = {},
        colors = TextFieldDefaults.textFieldColors()
    )
}
