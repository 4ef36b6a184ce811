/*
 * Koin definition lambda that builds ProjectRepository by resolving its three constructor
 * arguments by type with get().
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.ProjectRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AppComponentDataSourceModuleClosure1x3: Scope.(parametersHolder: ParametersHolder) -> ProjectRepository =
    { parameterList ->
        ProjectRepository(
            get(),
            get(),
            get(),
        )
    }
