/*
 * Builds a PartnerFilterViewModel from the PartnerUseCase resolved in a Koin scope.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.job.PartnerUseCase
import com.brirotec.app.presentation.page.partner.filter.PartnerFilterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x72 : Function2<Scope, ParametersHolder, PartnerFilterViewModel> {
	/**
	 * Each invocation resolves the use case again, so whether it is shared depends on how Koin
	 * binds PartnerUseCase.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): PartnerFilterViewModel = PartnerFilterViewModel(
		scope.get<PartnerUseCase>()
	)
}
