/*
 * Orbit reducer that returns a copy of the current EditEmployeeDataState with isLoadingButtonSave
 * set to false, leaving every other field unchanged.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object EditEmployeeDataViewModelUpdateEmployeeDataClosure1x2x1 : (SimpleContext<EditEmployeeDataState>) -> EditEmployeeDataState {
    override fun invoke(context: SimpleContext<EditEmployeeDataState>): EditEmployeeDataState {
        return context.state.copy(
            isLoadingButtonSave = false
        )
    }
}
