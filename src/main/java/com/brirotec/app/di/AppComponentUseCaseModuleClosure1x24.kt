package com.brirotec.app.di

import com.brirotec.app.presentation.page.job.time.self_submission.JobTimeSelfieSubmissionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provide [JobTimeSelfieSubmissionUseCase]
 */
internal val AppComponentUseCaseModuleClosure1x24: Scope.(ParametersHolder) -> JobTimeSelfieSubmissionUseCase = {
    JobTimeSelfieSubmissionUseCase(
        submissionRepo = get(),
        attendanceRepo = get(),
        sharedPreferences = get()
    )
}
