/*
 * Constructs a TaskReportSubmissionUseCase, wiring task report, submission, account and general
 * repositories that the Koin scope resolves by type.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.task_report.submission.TaskReportSubmissionUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentUseCaseModuleClosure1x52 :
    Function2<Scope, ParametersHolder, TaskReportSubmissionUseCase> {
    /**
     * Lookups run in argument order, so the first unresolved type is the one that fails.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): TaskReportSubmissionUseCase = TaskReportSubmissionUseCase(
        taskReportRepository = scope.get(),
        submissionRepository = scope.get(),
        accountRepo = scope.get(),
        generalRepository = scope.get()
    )
}
