/*
 * Koin definition lambda that builds a ReimburseUseCase from the scope's SubmissionRepository.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.SubmissionRepository
import com.brirotec.app.presentation.page.reimburse.ReimburseUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The ParametersHolder is unused, and each call constructs a new instance.
 */
internal val AppComponentUseCaseModuleClosure1x18: Scope.(ParametersHolder) -> ReimburseUseCase = {
    ReimburseUseCase(
        get<SubmissionRepository>()
    )
}
