/*
 * Builds a PartnerMapViewModel on a PartnerRepository resolved from a Koin scope.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.PartnerRepository
import com.brirotec.app.presentation.page.partner.map.PartnerMapViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x76 : Function2<Scope, ParametersHolder, PartnerMapViewModel> {
	/**
	 * Scope.get throws if PartnerRepository cannot be resolved, so the failure surfaces before the
	 * constructor is called.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): PartnerMapViewModel = PartnerMapViewModel(
		scope.get<PartnerRepository>()
	)
}
