/*
 * Supplies a HistoryTaskReportViewModel to Koin: each invoke pulls a GeneralRepository and a
 * TaskReportRepository from the given scope and passes them in constructor order.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.GeneralRepository
import com.brirotec.app.data.repository.TaskReportRepository
import com.brirotec.app.presentation.page.history.taskreport.HistoryTaskReportViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x77 : (Scope, ParametersHolder) -> HistoryTaskReportViewModel {
    /**
     * Both are resolved by type, so a missing repository binding makes scope.get throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HistoryTaskReportViewModel =
        HistoryTaskReportViewModel(
            scope.get<GeneralRepository>(),
            scope.get<TaskReportRepository>()
        )
}
