/*
 * Koin definition lambda that builds an AssignmentHistoryUseCase from the scope's
 * SubmissionRepository.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.SubmissionRepository
import com.brirotec.app.presentation.page.assignment.history.AssignmentHistoryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The ParametersHolder is ignored, and resolution throws if SubmissionRepository is not
 * registered.
 */
internal val AppComponentUseCaseModuleClosure1x15: Scope.(ParametersHolder) -> AssignmentHistoryUseCase =
    {
        AssignmentHistoryUseCase(
            get<SubmissionRepository>()
        )
    }
