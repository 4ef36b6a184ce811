/*
 * Builds a TaskReportDraftViewModel for a Koin scope from the scope's TaskReportUseCase.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.job.TaskReportUseCase
import com.brirotec.app.presentation.page.task_report.draft.TaskReportDraftViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x57 : Function2<Scope, ParametersHolder, TaskReportDraftViewModel> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): TaskReportDraftViewModel {
        // No qualifier or parameters are passed, so a missing TaskReportUseCase definition makes
        // scope.get throw here.
        return TaskReportDraftViewModel(scope.get(TaskReportUseCase::class, null, null));
    }
}
