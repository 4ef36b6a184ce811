/*
 * Builds a TaskReportFilterViewModel for a Koin scope from the scope's TaskReportUseCase.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.job.TaskReportUseCase
import com.brirotec.app.presentation.page.task_report.defaultreport.filter.TaskReportFilterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x62 : Function2<Scope, ParametersHolder, TaskReportFilterViewModel> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): TaskReportFilterViewModel {
        // This filter is in the defaultreport package, separate from the list filter factory,
        // though both take the same TaskReportUseCase.
        return TaskReportFilterViewModel(scope.get(TaskReportUseCase::class, null, null));
    }
}
