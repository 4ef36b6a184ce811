package com.brirotec.app.di

import com.brirotec.app.presentation.page.job.task.submission.JobTaskSubmissionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provide [JobTaskSubmissionUseCase]
 */
internal val AppComponentUseCaseModuleClosure1x22: Scope.(ParametersHolder) -> JobTaskSubmissionUseCase = {
    JobTaskSubmissionUseCase(
        submissionRepository = get()
    )
}
