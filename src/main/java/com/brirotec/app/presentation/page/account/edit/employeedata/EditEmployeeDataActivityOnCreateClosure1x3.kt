/*
 * Builds a composable that shows the company name of the latest work relation in a disabled text
 * field. It reads the state on each composition, so the field redraws when the state changes.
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
 * If latestWorkRelation is null, the safe call yields null before toDashIfEmpty is applied. The
 * change handler is a separate function.
 */
fun EditEmployeeDataActivityOnCreateClosure1x3(stateDelegate: State<EditEmployeeDataState>): @Composable () -> Unit = {
    BrirotecEditText(
        label = stringResource(id = R.string.account_text_perusahaan),
        enabled = false,
        value = stateDelegate.value.latestWorkRelation?.companyName.toDashIfEmpty,
        onValueChange = EditEmployeeDataActivityOnCreateClosure1x3x1,
        colors = TextFieldDefaults.textFieldColors()
    )
}
