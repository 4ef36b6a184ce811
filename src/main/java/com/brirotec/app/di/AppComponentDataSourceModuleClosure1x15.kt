/*
 * Koin definition lambda that builds PartnerRepository by resolving both of its constructor
 * arguments by type with get().
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.PartnerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AppComponentDataSourceModuleClosure1x15: Scope.(parametersHolder: ParametersHolder) -> PartnerRepository =
    { parameterList ->
        PartnerRepository(
            get(),
            get(),
        )
    }
