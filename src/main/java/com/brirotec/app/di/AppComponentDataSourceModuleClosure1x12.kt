/*
 * Koin definition lambda that builds TaskReportRepository, resolving all five constructor
 * arguments by type with get() when the instance is created.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.TaskReportRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AppComponentDataSourceModuleClosure1x12: Scope.(parametersHolder: ParametersHolder) -> TaskReportRepository =
    { parameterList ->
        TaskReportRepository(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
