/*
 * Builds an editable digital signature id field. Its text comes from state, and each change goes
 * to the view model's updateDigitalSignatureId.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction

import com.brirotec.app.R
import com.brirotec.app.presentation.component.atom.BrirotecEditText

/**
 * orEmpty turns a missing relation or id into an empty string. activity.viewModel is read when the
 * lambda composes, and ImeAction.Done sets the keyboard action.
 */
fun EditEmployeeDataActivityOnCreateClosure1x7(
    activity: EditEmployeeDataActivity,
    stateDelegate: State<EditEmployeeDataState>
): @Composable () -> Unit = {
    BrirotecEditText(
        label = stringResource(id = R.string.text_digital_signature_id),
        hint = activity.getString(R.string.hint_enter_digital_signature_id),
        enabled = true,
        imeAction = ImeAction.Done,
        value = stateDelegate.value.latestWorkRelation?.digitalSignatureId.orEmpty(),
        onValueChange = activity.viewModel::updateDigitalSignatureId
    )
}
