/*
 * Builds a composable that looks up the latest work relation's type in the state's contractTypes
 * list. It shows the matched entry's labelId in a disabled field labelled as the work relation
 * type.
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
 * A null relation passes a null key to getByValue. A null result from getByValue leaves labelId
 * null before toDashIfEmpty is applied.
 */
fun EditEmployeeDataActivityOnCreateClosure1x8(stateDelegate: State<EditEmployeeDataState>): @Composable () -> Unit = {
    val contractType = stateDelegate.value.contractTypes.getByValue(stateDelegate.value.latestWorkRelation?.type)
    BrirotecEditText(
        label = stringResource(id = R.string.account_text_work_relation_type),
        enabled = false,
        value = contractType?.labelId.toDashIfEmpty,
        onValueChange = {},
        colors = TextFieldDefaults.textFieldColors()
    )
}
