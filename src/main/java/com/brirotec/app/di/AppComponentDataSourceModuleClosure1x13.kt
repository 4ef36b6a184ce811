/*
 * Koin definition lambda that builds GeneralRepository by resolving each of its three constructor
 * arguments by type with get().
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.GeneralRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AppComponentDataSourceModuleClosure1x13: Scope.(parametersHolder: ParametersHolder) -> GeneralRepository =
    { parameterList ->
        GeneralRepository(
            get(),
            get(),
            get(),
        )
    }
