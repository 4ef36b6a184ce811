/*
 * Koin definition lambda that builds a LeaveRequestUseCase from the scope's SubmissionRepository.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.SubmissionRepository
import com.brirotec.app.presentation.page.leave_request.LeaveRequestUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lookup parameters are ignored, and each call constructs a new use case.
 */
internal val AppComponentUseCaseModuleClosure1x17: Scope.(ParametersHolder) -> LeaveRequestUseCase = {
    LeaveRequestUseCase(
        get<SubmissionRepository>()
    )
}
