/*
 * Reducer that clears isLoadingWorkRelation without touching workRelation, so whatever value the
 * state already held stays in place.
 */
package com.brirotec.app.presentation.page.account.detail.employee_data

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object EmployeeDataViewModelGetWorkRelationClosure1x4x1 :
    (SimpleContext<EmployeeDataState>) -> EmployeeDataState {

    override fun invoke(simpleContext: SimpleContext<EmployeeDataState>): EmployeeDataState =
        simpleContext.state.copy(isLoadingWorkRelation = false)
}
