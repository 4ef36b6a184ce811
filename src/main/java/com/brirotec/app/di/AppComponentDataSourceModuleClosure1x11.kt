/*
 * Koin definition lambda that creates AnnouncementRepository, with get() resolving its one
 * constructor argument by type.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.AnnouncementRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AppComponentDataSourceModuleClosure1x11: Scope.(parametersHolder: ParametersHolder) -> AnnouncementRepository =
    { parameterList ->
        AnnouncementRepository(
            get(),
        )
    }
