package com.brirotec.app.di

import com.brirotec.app.presentation.page.splash.SplashUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provide [SplashUseCase]
 */
internal val AppComponentUseCaseModuleClosure1x28: Scope.(ParametersHolder) -> SplashUseCase = {
    SplashUseCase(
        configuration = get(),
        repository = get(),
        sharedPreferences = get()
    )
}
