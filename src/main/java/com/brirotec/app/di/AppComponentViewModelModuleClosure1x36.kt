/*
 * Creates an EditEmergencyContactViewModel by resolving its three dependencies from the given Koin
 * scope.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.GeneralRepository
import com.brirotec.app.presentation.page.account.edit.emergency_contact.EditEmergencyContactUseCase
import com.brirotec.app.presentation.page.account.edit.emergency_contact.EditEmergencyContactViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x36 :
	Function2<Scope, ParametersHolder, EditEmergencyContactViewModel> {
	/**
	 * Arguments are passed by position in constructor order (dispatcher, use case, repository),
	 * and a type with no Koin definition makes scope.get throw.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder) = EditEmergencyContactViewModel(
		scope.get<CoroutineDispatcher>(),
		scope.get<EditEmergencyContactUseCase>(),
		scope.get<GeneralRepository>()
	)
}
