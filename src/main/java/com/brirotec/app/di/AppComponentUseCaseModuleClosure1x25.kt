package com.brirotec.app.di

import com.brirotec.app.presentation.page.job.time.shift_detail.JobTimeShiftDetailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provide [JobTimeShiftDetailUseCase]
 */
internal val AppComponentUseCaseModuleClosure1x25: Scope.(ParametersHolder) -> JobTimeShiftDetailUseCase = {
    JobTimeShiftDetailUseCase(
        projectRepo = get(),
        submissionRepo = get()
    )
}
