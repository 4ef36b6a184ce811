/*
 * Creates an AdditionalDataViewModel with an AdditionalDataUseCase resolved from the Koin scope.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.account.additional_data.AdditionalDataUseCase
import com.brirotec.app.presentation.page.account.additional_data.AdditionalDataViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x49 :
	Function2<Scope, ParametersHolder, AdditionalDataViewModel> {
	/**
	 * Whether repeated calls share one use case instance depends on how that use case is defined
	 * in Koin, not on this factory.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder) = AdditionalDataViewModel(
		scope.get<AdditionalDataUseCase>()
	)
}
