/*
 * Koin definition lambda that builds SubmissionRepository, resolving all six constructor arguments
 * by type with get() each time the definition runs.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.SubmissionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AppComponentDataSourceModuleClosure1x4: Scope.(parametersHolder: ParametersHolder) -> SubmissionRepository =
    { parameterList ->
        SubmissionRepository(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
