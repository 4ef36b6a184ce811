/*
 * Builds a TaskReportListViewModel for a Koin scope from the scope's TaskReportUseCase.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.job.TaskReportUseCase
import com.brirotec.app.presentation.page.task_report.list.TaskReportListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x59 : Function2<Scope, ParametersHolder, TaskReportListViewModel> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): TaskReportListViewModel {
        // Same single unqualified dependency as the draft and filter factories; only the view
        // model type differs.
        return TaskReportListViewModel(scope.get(TaskReportUseCase::class, null, null));
    }
}
