/*
 * Reducer that stores a fetched WorkRelation in the state and clears isLoadingWorkRelation in the
 * same copy, so the loading flag and the data change together in one reduce step.
 */
package com.brirotec.app.presentation.page.account.detail.employee_data

import com.brirotec.app.data.remote.model.WorkRelation
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class EmployeeDataViewModelGetWorkRelationClosure1x3x1(private val workRelation: WorkRelation) :
    (SimpleContext<EmployeeDataState>) -> EmployeeDataState {

    override fun invoke(simpleContext: SimpleContext<EmployeeDataState>): EmployeeDataState =
        simpleContext.state.copy(

            isLoadingWorkRelation = false,

            workRelation = workRelation
        )
}
