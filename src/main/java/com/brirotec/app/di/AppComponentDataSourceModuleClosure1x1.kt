/*
 * Koin definition lambda that builds AuthRepository by resolving each of its four constructor
 * arguments by type with get().
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.AuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AppComponentDataSourceModuleClosure1x1: Scope.(parametersHolder: ParametersHolder) -> AuthRepository =
    { parameterList ->
        AuthRepository(
            get(),
            get(),
            get(),
            get(),
        )
    }
