package com.brirotec.app.di

import com.brirotec.app.presentation.page.request.location.RequestLocationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provide [RequestLocationUseCase]
 */
internal val AppComponentUseCaseModuleClosure1x33: Scope.(ParametersHolder) -> RequestLocationUseCase = {
    RequestLocationUseCase(
        branchRepo = get(),
        attendanceRepo = get()
    )
}
