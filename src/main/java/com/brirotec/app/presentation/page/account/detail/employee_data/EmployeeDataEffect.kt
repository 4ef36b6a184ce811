/*
 * Carries the page's one-off events from the view model to EmployeeDataActivity. The activity
 * turns ShowError into handleError and ToEditPage into the launch of the edit page.
 */
package com.brirotec.app.presentation.page.account.detail.employee_data

import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.WorkRelation

/**
 * One-off events of the employee data page, handled by the activity.
 */
sealed interface EmployeeDataEffect {
    data class ShowError(val error: ResultState.Error) : EmployeeDataEffect

    /**
     * Opens the edit page with the work relation held in state, which may be null.
     */
    data class ToEditPage(val workRelation: WorkRelation?) : EmployeeDataEffect
}
