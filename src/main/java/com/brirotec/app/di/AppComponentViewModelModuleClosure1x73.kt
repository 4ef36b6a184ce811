/*
 * Builds an AllPartnersViewModel from the PartnerUseCase resolved in a Koin scope.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.job.PartnerUseCase
import com.brirotec.app.presentation.page.partner.all.AllPartnersViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x73 : Function2<Scope, ParametersHolder, AllPartnersViewModel> {
	/**
	 * Scope.get throws if PartnerUseCase has no resolvable definition, and in that case no view
	 * model is created.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): AllPartnersViewModel = AllPartnersViewModel(
		scope.get<PartnerUseCase>()
	)
}
