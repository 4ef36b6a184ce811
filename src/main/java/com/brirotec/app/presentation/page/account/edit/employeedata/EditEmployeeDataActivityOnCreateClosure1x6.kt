/*
 * Builds a composable that looks up the latest work relation's employment type in the state's
 * employmentTypes list. It shows the matched entry's labelId in a disabled field.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.data.remote.model.general.getByValue
import com.brirotec.app.presentation.component.atom.BrirotecEditText

/**
 * The lookup runs on every composition. A null relation passes a null key to getByValue. A null
 * result from getByValue leaves labelId null for toDashIfEmpty.
 */
fun EditEmployeeDataActivityOnCreateClosure1x6(stateDelegate: State<EditEmployeeDataState>): @Composable () -> Unit = {
    val employmentType = stateDelegate.value.employmentTypes.getByValue(stateDelegate.value.latestWorkRelation?.employmentType)
    BrirotecEditText(
        label = stringResource(id = R.string.text_employment_status),
        enabled = false,
        value = employmentType?.labelId.toDashIfEmpty,
        onValueChange = {},
        colors = TextFieldDefaults.textFieldColors()
    )
}
