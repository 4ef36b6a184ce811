/*
 * Creates a PrivyRegistrationViewModel from the registration use case and the shared upload use
 * case, both resolved from the Koin scope.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.presentation.page.on_boarding.privy.registration.PrivyRegistrationUseCase
import com.brirotec.app.presentation.page.on_boarding.privy.registration.PrivyRegistrationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x44 :
	Function2<Scope, ParametersHolder, PrivyRegistrationViewModel> {
	/**
	 * Positional order follows the constructor: the registration use case goes first and the
	 * upload use case second.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder) = PrivyRegistrationViewModel(
		scope.get<PrivyRegistrationUseCase>(),
		scope.get<UploadFileUseCase>()
	)
}
