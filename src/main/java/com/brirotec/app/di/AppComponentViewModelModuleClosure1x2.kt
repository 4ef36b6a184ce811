/*
 * Creates a SplashViewModel for Koin from the SplashUseCase resolved in the scope, ignoring the
 * injection parameters.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.splash.SplashUseCase
import com.brirotec.app.presentation.page.splash.SplashViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x2: Function2<Scope, ParametersHolder, SplashViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SplashViewModel {
        // get throws if SplashUseCase has no definition.
        return SplashViewModel(scope.get<SplashUseCase>())
    }
}
