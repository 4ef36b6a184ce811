/*
 * Builds a composable lambda for the save button.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal fun EditEmployeeDataActivityOnCreateClosure1x15(
    activity: EditEmployeeDataActivity, state: State<EditEmployeeDataState>
): @Composable () -> Unit = {
    SaveButton(
        isLoading = state.value.isLoadingButtonSave,
        isEnable = state.value.isEnableButtonSave(),
        onClick = activity.viewModel::updateEmployeeData
    )
}
