/*
 * Builds an AssignmentHistoryViewModel by resolving an AssignmentHistoryUseCase from the Koin
 * scope. Each call makes a fresh instance, and injection parameters are not used.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.assignment.history.AssignmentHistoryUseCase
import com.brirotec.app.presentation.page.assignment.history.AssignmentHistoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x24 : (Scope, ParametersHolder) -> AssignmentHistoryViewModel {
    /**
     * The named argument assigmentHistoryUseCase must match the constructor's parameter spelling
     * exactly, or this call stops compiling.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AssignmentHistoryViewModel =
        AssignmentHistoryViewModel(
            assigmentHistoryUseCase = scope.get<AssignmentHistoryUseCase>()
        )
}
