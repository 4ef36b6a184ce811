package com.brirotec.app.di

import com.brirotec.app.presentation.page.request.schedule.RequestScheduleUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provide [RequestScheduleUseCase]
 */
internal val AppComponentUseCaseModuleClosure1x32: Scope.(ParametersHolder) -> RequestScheduleUseCase = {
    RequestScheduleUseCase(
        attendanceRepo = get(),
        branchRepository = get()
    )
}
