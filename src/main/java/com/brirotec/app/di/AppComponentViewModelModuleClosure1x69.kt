/*
 * Builds a PartnerListViewModel from the PartnerUseCase resolved in a Koin scope.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.job.PartnerUseCase
import com.brirotec.app.presentation.page.partner.list.PartnerListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x69 : Function2<Scope, ParametersHolder, PartnerListViewModel> {
	/**
	 * The use case is resolved again on every call, so the view model gets whichever instance
	 * Koin's binding for PartnerUseCase supplies.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): PartnerListViewModel = PartnerListViewModel(
		scope.get<PartnerUseCase>()
	)
}
