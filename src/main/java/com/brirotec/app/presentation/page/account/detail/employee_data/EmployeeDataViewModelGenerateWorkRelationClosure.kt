package com.brirotec.app.presentation.page.account.detail.employee_data

import android.content.Context
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Rebuilds the work relation detail rows from the current state; it does nothing until all the
 * data they need is in place.
 */
internal class EmployeeDataViewModelGenerateWorkRelationClosure(private val context: Context) :
    suspend (SimpleSyntax<EmployeeDataState, EmployeeDataEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<EmployeeDataState, EmployeeDataEffect>) {

        // Details are only built once every piece of data they depend on has arrived
        if (syntax.state.isDataComplete) {

            // Context is passed in so the reducer can resolve row labels from string resources.
            syntax.reduce(WorkRelationDetailsReducer(context))
        }
    }
}
