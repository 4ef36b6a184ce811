/*
 * Builds a composable that shows the latest work relation's start date in a disabled,
 * join-date-labelled text field, so the value is visible but cannot be edited.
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
 * The state is read inside the lambda, so recomposition picks up new values; a null
 * latestWorkRelation makes the safe call yield null, which toDashIfEmpty receives as is.
 */
internal fun EditEmployeeDataActivityOnCreateClosure1x9(
    stateDelegate: State<EditEmployeeDataState>
): @Composable () -> Unit = {
    BrirotecEditText(
        label = stringResource(id = R.string.account_text_join_date),
        value = stateDelegate.value.latestWorkRelation?.startDateFormatted().toDashIfEmpty,
        enabled = false,
        colors = TextFieldDefaults.textFieldColors(),
        onValueChange = { /* no-op */    },
    )
}
