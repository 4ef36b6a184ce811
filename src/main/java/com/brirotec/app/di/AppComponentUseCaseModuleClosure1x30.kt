package com.brirotec.app.di

import com.brirotec.app.presentation.page.dashboard.DashboardUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provide [DashboardUseCase]
 */
internal val AppComponentUseCaseModuleClosure1x30: Scope.(ParametersHolder) -> DashboardUseCase = {
    DashboardUseCase(
        accountRepository = get(),
        sharedPreferences = get()
    )
}
