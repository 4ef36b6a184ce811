/*
 * Creates a MonthlyShiftViewModel for Koin from the MonthlyShiftUseCase resolved in the scope;
 * injection parameters are not read.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.job.shift.MonthlyShiftUseCase
import com.brirotec.app.presentation.page.job.shift.MonthlyShiftViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x17: Function2<Scope, ParametersHolder, MonthlyShiftViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MonthlyShiftViewModel {
        // get throws if the use case has no definition.
        return MonthlyShiftViewModel(scope.get<MonthlyShiftUseCase>())
    }
}
