/*
 * Koin definition lambda that builds PrivyRepository, resolving its single constructor argument by
 * type through get().
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.PrivyRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AppComponentDataSourceModuleClosure1x10: Scope.(parametersHolder: ParametersHolder) -> PrivyRepository =
    { parameterList ->
        PrivyRepository(
            get(),
        )
    }
