package com.brirotec.app.presentation.page.account.detail.employee_data

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

// Intent body that opens the edit page for the current work relation.
internal class EmployeeDataViewModelNavigateToEditEmployeeClosure :
    suspend (SimpleSyntax<EmployeeDataState, EmployeeDataEffect>) -> Unit {

    /**
     * Reads workRelation from the state at the time the intent runs, so the edit page gets
     * whatever the state holds then.
     */
    override suspend fun invoke(syntax: SimpleSyntax<EmployeeDataState, EmployeeDataEffect>) {
        // Navigation is posted as a one-shot side effect; the state is not changed.
        syntax.postSideEffect(
            EmployeeDataEffect.ToEditPage(
                syntax.state.workRelation
            )
        )
    }
}
