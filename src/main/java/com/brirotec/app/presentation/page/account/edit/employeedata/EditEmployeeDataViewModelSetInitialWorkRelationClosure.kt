/*
 * Seeds both the initial and the latest work relation in the edit state with the same value in a
 * single reduce, taking that value from the closure's only field.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import com.brirotec.app.data.remote.model.WorkRelation
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class EditEmployeeDataViewModelSetInitialWorkRelationClosure(
    private val workRelation: WorkRelation?
) : suspend (SimpleSyntax<EditEmployeeDataState, EditEmployeeDataEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<EditEmployeeDataState, EditEmployeeDataEffect>) {
        syntax.reduce {
            // Setting both fields together makes them start out equal, and a null workRelation
            // sets both to null.
            state.copy(
                initialWorkRelation = workRelation,
                latestWorkRelation = workRelation
            )
        }
    }
}
