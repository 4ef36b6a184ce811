/*
 * Serves as a Koin definition function that builds an AssignmentListViewModel from an
 * AssignmentListUseCase found in the scope. It keeps no state between calls.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.assignment.list.AssignmentListUseCase
import com.brirotec.app.presentation.page.assignment.list.AssignmentListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x23 : (Scope, ParametersHolder) -> AssignmentListViewModel {
    /**
     * scope.get throws Koin's resolution error if no AssignmentListUseCase definition is reachable
     * from this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AssignmentListViewModel =
        AssignmentListViewModel(
            assignmentListUseCase = scope.get<AssignmentListUseCase>()
        )
}
