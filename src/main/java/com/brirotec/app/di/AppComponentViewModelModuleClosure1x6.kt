/*
 * Builds a HistoryViewModel for a Koin scope from the HistoryUseCase resolved out of that scope.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.history.HistoryUseCase
import com.brirotec.app.presentation.page.history.HistoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x6 : Function2<Scope, ParametersHolder, HistoryViewModel> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): HistoryViewModel {
        // Unqualified lookup; scope.get throws if no HistoryUseCase is defined.
        return HistoryViewModel(scope.get(HistoryUseCase::class, null, null));
    }
}
