/*
 * Creates an OnboardingPaymentInformationViewModel from one use case looked up in the Koin scope
 * passed in.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.on_boarding.profile.payment_information.OnboardingPaymentInformationUseCase
import com.brirotec.app.presentation.page.on_boarding.profile.payment_information.OnboardingPaymentInformationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x39 :
	Function2<Scope, ParametersHolder, OnboardingPaymentInformationViewModel> {
	/**
	 * If no definition for the use case is registered, scope.get throws and no view model is
	 * built.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder) = OnboardingPaymentInformationViewModel(
		scope.get<OnboardingPaymentInformationUseCase>()
	)
}
