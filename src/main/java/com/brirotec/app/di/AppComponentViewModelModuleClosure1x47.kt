/*
 * Creates a MessageViewModel with a MessageUseCase resolved from the Koin scope.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.message.MessageUseCase
import com.brirotec.app.presentation.page.message.MessageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x47 :
	Function2<Scope, ParametersHolder, MessageViewModel> {
	/**
	 * The lookup runs each time invoke is called, and scope.get throws if no definition exists.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder) = MessageViewModel(
		scope.get<MessageUseCase>()
	)
}
