package com.brirotec.app.di

import com.brirotec.app.core.base.BaseUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provide [BaseUseCase]
 */
internal val AppComponentUseCaseModuleClosure1x29: Scope.(ParametersHolder) -> BaseUseCase = {
    BaseUseCase(
        preferences = get()
    )
}
