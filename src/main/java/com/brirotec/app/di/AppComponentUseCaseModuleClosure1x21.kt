package com.brirotec.app.di

import com.brirotec.app.presentation.page.job.task.detail.JobTaskDetailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provide [JobTaskDetailUseCase]
 */
internal val AppComponentUseCaseModuleClosure1x21: Scope.(ParametersHolder) -> JobTaskDetailUseCase = {
    JobTaskDetailUseCase(
        projectRepository = get(),
        submissionRepo = get(),
        sharedPrefered = get()
    )
}
