package com.brirotec.app.di

import com.brirotec.app.presentation.page.job.time.detail.JobTimeDetailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provide [JobTimeDetailUseCase]
 */
internal val AppComponentUseCaseModuleClosure1x23: Scope.(ParametersHolder) -> JobTimeDetailUseCase = {
    JobTimeDetailUseCase(
        projectRepo = get(),
        submissionRepo = get()
    )
}
