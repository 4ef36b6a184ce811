package com.brirotec.app.di

import com.brirotec.app.presentation.page.job.time.submission.JobTimeSubmissionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provide [JobTimeSubmissionUseCase]
 */
internal val AppComponentUseCaseModuleClosure1x26: Scope.(ParametersHolder) -> JobTimeSubmissionUseCase = {
    JobTimeSubmissionUseCase(
        submissionRepo = get(),
        attendanceRepo = get(),
        sharedPreferences = get()
    )
}
