/*
 * Defines the effects passed to the activity's handleEffect: two carry no data, and two carry an
 * error or the updated work relation.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.WorkRelation

sealed interface EditEmployeeDataEffect {
    object ShowBackConfirmationDialog : EditEmployeeDataEffect
    object Back : EditEmployeeDataEffect
    data class ShowGeneralError(val error: ResultState.Error) : EditEmployeeDataEffect
    /**
     * A success may carry a null relation.
     */
    data class SuccessUpdateEmployeeData(val workRelation: WorkRelation?) : EditEmployeeDataEffect
}
