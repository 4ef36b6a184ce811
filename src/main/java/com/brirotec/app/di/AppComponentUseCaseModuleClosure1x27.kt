package com.brirotec.app.di

import com.brirotec.app.presentation.page.job.task.submission_section.TaskSubmissionSectionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provide [TaskSubmissionSectionUseCase]
 */
internal val AppComponentUseCaseModuleClosure1x27: Scope.(ParametersHolder) -> TaskSubmissionSectionUseCase = {
    TaskSubmissionSectionUseCase(
        submissionRepository = get()
    )
}
