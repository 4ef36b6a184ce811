/*
 * Reducer that returns a copy of the current state with isLoadingWorkRelation set to true; every
 * other field keeps its value.
 */
package com.brirotec.app.presentation.page.account.detail.employee_data

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object EmployeeDataViewModelGetWorkRelationClosure1x1 :
    (SimpleContext<EmployeeDataState>) -> EmployeeDataState {

    override fun invoke(simpleContext: SimpleContext<EmployeeDataState>): EmployeeDataState =
        simpleContext.state.copy(isLoadingWorkRelation = true)
}
