/*
 * Creates an EmploymentViewModel from the employment contract use case found in the Koin scope.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.account.employment_contract.EmploymentContractUseCase
import com.brirotec.app.presentation.page.account.employment_contract.EmploymentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x45 :
	Function2<Scope, ParametersHolder, EmploymentViewModel> {
	/**
	 * This is a single lookup by type, and scope.get throws if the use case has no definition.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder) = EmploymentViewModel(
		scope.get<EmploymentContractUseCase>()
	)
}
