/*
 * Koin definition lambda that creates SkuManagementsRepository, with get() resolving its only
 * constructor argument by type.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.SkuManagementsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AppComponentDataSourceModuleClosure1x14: Scope.(parametersHolder: ParametersHolder) -> SkuManagementsRepository =
    { parameterList ->
        SkuManagementsRepository(
            get(),
        )
    }
