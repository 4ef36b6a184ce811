/*
 * Builds a PartnerDetailViewModel on a PartnerRepository resolved from a Koin scope.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.PartnerRepository
import com.brirotec.app.presentation.page.partner.detail.PartnerDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x74 : Function2<Scope, ParametersHolder, PartnerDetailViewModel> {
	/**
	 * The repository is looked up on each invocation, and whether instances are shared depends on
	 * its Koin binding.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): PartnerDetailViewModel = PartnerDetailViewModel(
		scope.get<PartnerRepository>()
	)
}
