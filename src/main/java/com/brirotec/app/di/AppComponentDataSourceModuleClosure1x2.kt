/*
 * Koin definition lambda that builds AccountRepository by resolving each of its four constructor
 * arguments by type with get().
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.AccountRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AppComponentDataSourceModuleClosure1x2: Scope.(parametersHolder: ParametersHolder) -> AccountRepository =
    { parameterList ->
        AccountRepository(
            get(),
            get(),
            get(),
            get(),
        )
    }
