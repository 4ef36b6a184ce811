package com.brirotec.app.di

import com.brirotec.app.presentation.page.overtime.OvertimeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provide [OvertimeUseCase]
 */
internal val AppComponentUseCaseModuleClosure1x20: Scope.(ParametersHolder) -> OvertimeUseCase = {
    OvertimeUseCase(
        submissionRepository = get(),
        attendanceRepository = get(),
        sharedPreferences = get()
    )
}
