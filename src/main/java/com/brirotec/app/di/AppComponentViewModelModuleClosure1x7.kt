/*
 * Builds an AccountViewModel from the AccountUseCase resolved in a Koin scope.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.account.main.AccountUseCase
import com.brirotec.app.presentation.page.account.main.AccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x7 : Function2<Scope, ParametersHolder, AccountViewModel> {
	/**
	 * Scope.get throws if AccountUseCase cannot be resolved, so the call fails before any view
	 * model exists.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): AccountViewModel = AccountViewModel(
		scope.get<AccountUseCase>()
	)
}
