/*
 * Builds a TaskReportListFilterViewModel for a Koin scope from the TaskReportUseCase in that
 * scope.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.job.TaskReportUseCase
import com.brirotec.app.presentation.page.task_report.list.filter.TaskReportListFilterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x55 : Function2<Scope, ParametersHolder, TaskReportListFilterViewModel> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): TaskReportListFilterViewModel {
        // Uses the same unqualified TaskReportUseCase lookup as the other task report factories,
        // so they all resolve one definition.
        return TaskReportListFilterViewModel(scope.get(TaskReportUseCase::class, null, null));
    }
}
