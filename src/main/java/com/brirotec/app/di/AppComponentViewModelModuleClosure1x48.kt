/*
 * Creates an AnnouncementViewModel with an AnnouncementUseCase resolved from the Koin scope on
 * each call.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.announcement.AnnouncementUseCase
import com.brirotec.app.presentation.page.announcement.AnnouncementViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x48 :
	Function2<Scope, ParametersHolder, AnnouncementViewModel> {
	/**
	 * Arguments are evaluated before the constructor runs, so a missing AnnouncementUseCase
	 * definition throws and no view model is built.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder) = AnnouncementViewModel(
		scope.get<AnnouncementUseCase>()
	)
}
