/*
 * Koin definition lambda that builds a MonthlyShiftUseCase from the scope's BranchRepository.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.BranchRepository
import com.brirotec.app.presentation.page.job.shift.MonthlyShiftUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The ParametersHolder is unused, and each call constructs a new instance.
 */
internal val AppComponentUseCaseModuleClosure1x2: Scope.(ParametersHolder) -> MonthlyShiftUseCase = {
    MonthlyShiftUseCase(
        get<BranchRepository>()
    )
}
