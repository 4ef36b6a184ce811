/*
 * Creates an OnboardingAddressViewModel for Koin by resolving its OnboardingAddressUseCase from
 * the scope, so that use case must be registered where this scope can reach it.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.on_boarding.profile.address.OnboardingAddressUseCase
import com.brirotec.app.presentation.page.on_boarding.profile.address.OnboardingAddressViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x10: Function2<Scope, ParametersHolder, OnboardingAddressViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OnboardingAddressViewModel {
        // Each call of invoke constructs a new view model, and the parameters are not read.
        return OnboardingAddressViewModel(scope.get<OnboardingAddressUseCase>())
    }
}
