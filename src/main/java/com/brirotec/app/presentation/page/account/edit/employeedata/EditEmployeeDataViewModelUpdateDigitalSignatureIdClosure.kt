/*
 * Replaces the digital signature id inside the latest work relation through one reduce, while
 * initialWorkRelation is left unchanged.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class EditEmployeeDataViewModelUpdateDigitalSignatureIdClosure(
    private val digitalSignatureId: String
) : suspend (SimpleSyntax<EditEmployeeDataState, EditEmployeeDataEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<EditEmployeeDataState, EditEmployeeDataEffect>) {
        syntax.reduce {
            // The safe-call copy keeps latestWorkRelation null when it is null, so the new id is
            // dropped until a work relation has been set.
            state.copy(
                latestWorkRelation = state.latestWorkRelation?.copy(
                    digitalSignatureId = digitalSignatureId
                )
            )
        }
    }
}
