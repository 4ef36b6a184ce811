/*
 * Supplies Koin with a CameraUseCase. Its only dependency, the app's SharedPreferences type, is
 * resolved from the calling scope.
 */
package com.brirotec.app.di

import com.brirotec.app.core.common.util.camera.CameraUseCase
import com.brirotec.app.core.shared.preference.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentUseCaseModuleClosure1x41 : Function2<Scope, ParametersHolder, CameraUseCase> {
    /**
     * Creates a new CameraUseCase each time Koin invokes this definition, and ignores params.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): CameraUseCase = CameraUseCase(
        sharedPreferences = scope.get<SharedPreferences>(),
    )
}
