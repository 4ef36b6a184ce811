/*
 * Creates an OnboardingPersonalInformationViewModel whose single dependency is resolved by type
 * from the Koin scope.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.on_boarding.profile.personal_information.OnboardingPersonalInformationUseCase
import com.brirotec.app.presentation.page.on_boarding.profile.personal_information.OnboardingPersonalInformationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x38 :
	Function2<Scope, ParametersHolder, OnboardingPersonalInformationViewModel> {
	/**
	 * The lookup runs on every invoke, so whether the use case is shared between view models is
	 * decided by its own Koin definition.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder) = OnboardingPersonalInformationViewModel(
		scope.get<OnboardingPersonalInformationUseCase>()
	)
}
