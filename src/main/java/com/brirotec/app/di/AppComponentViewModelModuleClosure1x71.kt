/*
 * Builds a RequestLocationPartnerViewModel on a PartnerRepository resolved from a Koin scope.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.PartnerRepository
import com.brirotec.app.presentation.page.partner.requestlocation.RequestLocationPartnerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * It implements Function2 of scope and parameters so that Koin can invoke it as this view model's
 * definition, which yields a fresh instance on each call.
 */
internal object AppComponentViewModelModuleClosure1x71 :
	Function2<Scope, ParametersHolder, RequestLocationPartnerViewModel> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): RequestLocationPartnerViewModel = RequestLocationPartnerViewModel(
		scope.get<PartnerRepository>()
	)
}
